package dalbefen.AppLockLib;

/** The stage texts are string resource ids. */
public enum LockPromptStage
{
    /**
     * Each constant holds the password prompt, the PIN prompt and the button text in that order.
     * ConfirmWrong reuses the Introduction button text.
     */
    Introduction(StringResources.introductionHeader, StringResources.introductionMessage,
                 StringResources.defaultHint),
    NeedToConfirm(StringResources.confirmHeader, StringResources.confirmMessage,
                 StringResources.confirmHint),
    ConfirmWrong(StringResources.wrongHeader, StringResources.wrongMessage,
                 StringResources.defaultHint);

    public final int passwordPromptRes, pinPromptRes, buttonTextRes;

    private LockPromptStage(int passwordPrompt, int pinPrompt, int buttonText)
    {
        passwordPromptRes = passwordPrompt;
        pinPromptRes      = pinPrompt;
        buttonTextRes     = buttonText;
    }
}

package dalbefen.AppLockLib;

/** The stage texts are string resource ids. */
public enum LockPromptStage
{
    /**
     * Each constant holds the title, message and hint ids in that order. ConfirmWrong reuses the
     * Introduction hint.
     */
    Introduction(StringResources.introductionHeader, StringResources.introductionMessage,
                 StringResources.defaultHint),
    NeedToConfirm(StringResources.confirmHeader, StringResources.confirmMessage,
                 StringResources.confirmHint),
    ConfirmWrong(StringResources.wrongHeader, StringResources.wrongMessage,
                 StringResources.defaultHint);

    public final int titleRes, messageRes, hintRes;

    private LockPromptStage(int title, int message, int hint)
    {
        titleRes   = title;
        messageRes = message;
        hintRes    = hint;
    }
}

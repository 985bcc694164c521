package dalbefen.AppLockLib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.samsung.ui.UnlockManager;

/* Displays the page given in the "url" extra in a WebView */
public class WebActivity extends Activity
{

	/* The web view */
	private WebView webView;
	/* Intent with URL to the resource */
	private Intent intent;
	/* Contains the URL link */
	private String url;

	/* Store reference to intent */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		intent = getIntent();

		webView = new WebView(this);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setBuiltInZoomControls(true);
		setContentView(webView);
		webView.getSettings().setJavaScriptEnabled(true);
	}

	/* Store reference to the new intent if the view is already open */
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		this.intent = intent;
	}

	/* Start loading the website */
	@Override
	protected void onResume()
	{
		super.onResume();

		url = intent.getStringExtra("url");
		webView.loadUrl(url);

		UnlockManager.checkAccess(this);

	}

}

package org.cocos2dx.lib;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ais.constants.Config;

import java.util.Locale;

/**
 * The game's base activity. It keeps the banner's room below the game view, and serves the game's
 * calls: the ad layer laid over the game, the back key and the quit dialog, the "More games" button
 * and the language. The static methods act on the running activity and return it.
 */
public abstract class AISActivity extends Cocos2dxActivity {
    /** The running activity; the subclass sets it in onCreate. */
    public static AISActivity instance;
    /** The banner height in pixels, set by the subclass before onCreate. */
    public static int heightPixels;
    /** Whether the game shows its main screen, where the back key asks to quit. */
    private static boolean mainScreen;

    /** The layer that the subclass lays over the game with addContentView, holding the banner. */
    private RelativeLayout adLayout;
    private Button moreButton;

    public abstract String getParseAid();

    public abstract String getAdinCubeId();

    public abstract String getUnityAdsId();

    public abstract String getAdmobNativeId();

    public abstract String getFBBannerId();

    public abstract String getFBInterId();

    public abstract boolean overlapViewWithAdsBanner();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!overlapViewWithAdsBanner()) {
            // The game view leaves the banner's height free at its bottom.
            View gameView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) gameView.getLayoutParams();
            params.bottomMargin = heightPixels;
            gameView.setLayoutParams(params);
        }
        moreButton = new Button(this);
        moreButton.setText("More games");
        moreButton.setVisibility(View.GONE);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Config.MORE_GAMES_URL)));
            }
        });
        addContentView(moreButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        super.addContentView(view, params);
        if (view instanceof RelativeLayout) {
            adLayout = (RelativeLayout) view;
        }
    }

    public void adhide() {
        setVisibility(adLayout, View.GONE);
    }

    public void adshow() {
        setVisibility(adLayout, View.VISIBLE);
    }

    public void adup() {
        moveAdLayout(Gravity.TOP);
    }

    public void addown() {
        moveAdLayout(Gravity.BOTTOM);
    }

    private void setVisibility(final View view, final int visibility) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.setVisibility(visibility);
                }
            }
        });
    }

    private void moveAdLayout(final int verticalGravity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adLayout != null) {
                    adLayout.setGravity(verticalGravity | Gravity.CENTER_HORIZONTAL);
                }
            }
        });
    }

    /**
     * The quit dialog: yes ends the activity, no closes the dialog. Unless it is cancelable, only
     * its buttons close it.
     */
    public AISActivity showAdDialogG(final boolean cancelable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(AISActivity.this)
                        .setMessage("Quit the game?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .setCancelable(cancelable)
                        .show();
            }
        });
        return this;
    }

    public static AISActivity showMoreG() {
        instance.setVisibility(instance.moreButton, View.VISIBLE);
        return instance;
    }

    public static AISActivity hideMoreG() {
        instance.setVisibility(instance.moreButton, View.GONE);
        return instance;
    }

    /** The game's back key: on the main screen it asks whether to quit, elsewhere it does nothing. */
    public static AISActivity onKeyDownG() {
        if (mainScreen) {
            instance.showAdDialogG(false);
        }
        return instance;
    }

    public static AISActivity mainScreenTrueG() {
        mainScreen = true;
        return instance;
    }

    public static AISActivity mainScreenFalseG() {
        mainScreen = false;
        return instance;
    }

    /** Switches the app's language to the language code given, so the Java side follows the game. */
    public static void call_multilangG(String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = instance.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}

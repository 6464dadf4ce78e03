/*
 * Builds the settings dialog shown over the game activity: it sizes and styles the window, wires
 * each button to an action and loads a banner ad. Most buttons dismiss the dialog and play the
 * menu sound before doing their work, while the privacy button only launches a view intent and
 * leaves the dialog open. The sign-out button is shown only when the activity reports a signed-in
 * player. The ad view is destroyed when the dialog closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixrano.onet.MainGame;
import com.ixrano.onet.Menu;
import com.ixrano.onet.R;

import app.config.GameConfig;
import app.config.RandomUtil;
import app.util.FileUtils;
import app.view.CompatUtils;

public class SettingsDialog extends Dialog {
    /**
     * The hosting activity, used by the listeners for font assets, for the share call and as the
     * Context of the help dialog.
     */
    MainGame game;

    /**
     * Banner from the layout; findViewById gives null when the layout has no such view, so it is
     * checked before each use.
     */
    private AdView adView;

    public SettingsDialog(final MainGame activity) {
        super(activity);
        CompatUtils.setupTransparentDialog(this);
        game = activity;

        setContentView(R.layout.dialog_setting);
        this.setCancelable(true);

        // Width and height come from GameConfig rather than the layout, and must be written back
        // with setAttributes for the window to use them.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = GameConfig.DIALOG_WIDTH;
        lp.height = GameConfig.DIALOG_HEIGHT;
        getWindow().setAttributes(lp);

        Typeface font = Typeface.createFromAsset(game.getResources().getAssets(), "RAVIE.TTF");
        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setTypeface(font);

        final Button signOutButton = (Button) findViewById(R.id.game_signout_btn);
        // Visibility is decided once at construction, so a sign-in change while the dialog is open
        // does not update the button.
        if (activity.isSignedIn()) {
            signOutButton.setVisibility(View.VISIBLE);
        } else {
            signOutButton.setVisibility(View.GONE);
        }

        final Button helpButton = (Button) findViewById(R.id.game_help_btn);
        helpButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Settings closes before help opens, so only one of the two dialogs is on screen;
                // help is a separate Dialog built on the game activity.
                dismiss();
                Menu.getSoundEffects().onMenuAction();

                final Dialog dialog = new Dialog(game);
                CompatUtils.setupTransparentDialog(dialog);
                dialog.setContentView(R.layout.dialog_help);

                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.width = GameConfig.DIALOG_WIDTH;
                // Help keeps the shared dialog width but wraps its height to the content, unlike
                // the fixed height used for settings.
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(lp);

                Typeface font = Typeface.createFromAsset(game.getResources().getAssets(), "RAVIE.TTF");
                TextView txtHeader = (TextView) dialog.findViewById(R.id.txtHeader);
                txtHeader.setTypeface(font);

                final Button btnClose = (Button) dialog.findViewById(R.id.btnClose);
                btnClose.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Closing help returns straight to the game, since settings was dismissed
                        // before help was shown.
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        // privacy policy
        findViewById(R.id.game_policy_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Any failure to start the browser activity is caught and only logged, so the
                // dialog stays as it was.
                try {
                    activity.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.example/2018/10/onet-connect-privacy-policty.html"))
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        final Button shareButton = (Button) findViewById(R.id.game_share_btn);
        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                Menu.getSoundEffects().onMenuAction();
                // The current scene is passed with the activity to the shared sharing helper.
                RandomUtil.shareGame(game, game.scene);

            }
        });

        final Button moreAppsButton = (Button) findViewById(R.id.game_more_app_btn);
        moreAppsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                Menu.getSoundEffects().onMenuAction();

                // The store app's market scheme is tried first; if no activity handles it,
                // ActivityNotFoundException leads to the same publisher search as a web link.
                try {
                    Uri uri = Uri.parse("market://search?q=pub:" + "SampleDev");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:SampleDev"))
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });

        final Button rateAppButton = (Button) findViewById(R.id.game_rate_app_btn);
        rateAppButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                Menu.getSoundEffects().onMenuAction();

                try {
                    // The running app's package name builds the store details link, so the rating
                    // page matches the installed app.
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    // Web fallback for devices without the store app, built with the FileUtils
                    // builder and the same package name.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FileUtils.newBuilder("http://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString()))
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }

            }
        });

        signOutButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                Menu.getSoundEffects().onMenuAction();
                // Sign-out is handed to the activity after the dialog is gone.
                activity.signOut();
            }
        });

        // The request marks the listed devices as test devices; the load is skipped when the
        // layout has no ad view.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = (new AdRequest.Builder()).addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("DBE036C8A741D4F4636BEFC3D3082667").addTestDevice("D550420A844A65C4B5A31AD68C07890D").addTestDevice("8D249F535FF4AA0754968636C84B8F3A").addTestDevice("E8D9676DC3FA9E1CC4E79D5380F93830").addTestDevice("5340D331AC7D2B25A124280C2660244C").build();

        if (adView != null) {
            adView.loadAd(adRequest);
        }


        // Back press or an outside touch also lands here, and the dialog closes itself.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                // The banner is destroyed before dismiss, and dismiss then fires the dismiss
                // listener below, which runs the same null-checked destroy.
                if (adView != null) {
                    adView.destroy();
                }
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Every close path ends here, including the buttons that call dismiss, so the
                // banner is released whichever way the dialog closes.
                if (adView != null) {
                    adView.destroy();
                }
            }
        });
    }
}

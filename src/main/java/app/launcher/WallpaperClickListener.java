/*
 * Click handler shared by two screens. It holds a fragment, three views and an image view, whose
 * real types depend on kind. For kind 0, it updates the expand state of the changelog sections
 * while they are expanded; otherwise it toggles video playback together with audio focus. For
 * other kinds, it applies the edited wallpaper, first launching a permission request when the
 * wallpaper status reports the wallpaper unavailable.
 */
package app.launcher;

import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.exoplayer.ExoPlayer;

import dralalio.launcher.theming.editor.WallpaperCropView;
import dralalio.launcher.ui.LoadingAnimationView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

final public class WallpaperClickListener implements View.OnClickListener {
    // 0: changelog video screen, anything else: theme editor wallpaper apply
    public final int kind;
    final public BaseFragment fragment;
    final public View firstView;
    final public View secondView;
    final public View thirdView;
    final public ImageView imageView;

/**
 * The arguments must match the casts in onClick for the given kind, or a ClassCastException
 * follows on click. For kind 0 that means a ConstraintLayout, a view, a NestedScrollView and an
 * ImageView.
 */
public WallpaperClickListener(
        BaseFragment baseFragment,
        View view,
        View view2,
        View view3,
        ImageView imageView,
        int i
) {
    this.kind = i;
    fragment = baseFragment;
    firstView = view;
    secondView = view2;
    thirdView = view3;
    this.imageView = imageView;
}

@Override
final public void onClick(
        View view
) {
    switch ( this.kind ) {
        case 0: {
            ChangelogVideoFragment changelogFragment = (ChangelogVideoFragment) fragment;
            NestedScrollView scrollView = (NestedScrollView) thirdView;
            if ( changelogFragment.sectionsExpanded ) {
                changelogFragment.updateExpandState(
                    (ConstraintLayout) firstView,
                    secondView,
                    scrollView,
                    imageView
                );
                }
            else {
                // If the video is playing, the click pauses it: playback stops through
                // setPlayWhenReady(false), then the stored audio focus request is abandoned.
                if ( changelogFragment.player.exoPlayer.isPlaying() ) {
                    MediaPlaybackController player = changelogFragment.player;
                    ExoPlayer engine = player.exoPlayer;
                    engine.setPlayWhenReady( false );
                    AudioManager audioManager = player.audioManager;
                    if ( audioManager != null ) {
                        AudioFocusRequestData focusRequest = player.focusRequest;
                        // The request is cleared only when abandoning returns 1, so any other
                        // result keeps it stored.
                        if ( ( focusRequest != null ) && ( CompatUtils.abandonAudioFocus(
                                    audioManager,
                                    focusRequest
                                ) == 1 ) ) {
                            player.focusRequest = null;
                            }
                        }
                    }
                else {
                    MediaPlaybackController player = changelogFragment.player;
                    // If the video is not playing, the click asks the playback controller to
                    // acquire audio focus.
                    player.acquireAudioFocus();
                    }
                }
            return;
            }
        default: {
            ThemeEditorFragment editorFragment = (ThemeEditorFragment) fragment;
            MaterialButton materialButton = (MaterialButton) firstView;
            WallpaperCropView cropView = (WallpaperCropView) secondView;
            Chip chip = (Chip) thirdView;
            LoadingAnimationView loadingView = (LoadingAnimationView) imageView;
            // When the repository reports the wallpaper unavailable, applying is deferred: the
            // apply action is wrapped in an ActionCallback and handed to the permission launcher
            // instead of running now.
            if ( editorFragment.getViewModel().wallpaperRepository.status.getValue() == WallpaperStatus.WALLPAPER_UNAVAILABLE ) {
                PermissionHelper permissionHelper = (PermissionHelper) editorFragment.permissionHelper.getValue();
                WallpaperApplyAction applyAction = new WallpaperApplyAction(
                    materialButton,
                    cropView,
                    chip,
                    editorFragment,
                    loadingView
                );
                RequestLauncher launcher = permissionHelper.launcher;
                ActionCallback callback = new ActionCallback( 11, applyAction );
                ( (RequestLauncherImpl) launcher ).launch( callback );
                }
            else {
                // Otherwise the wallpaper is applied at once, with the same button, crop view,
                // chip, fragment and loading view.
                ThemeEditorFragment.startApply(
                    materialButton,
                    cropView,
                    chip,
                    editorFragment,
                    loadingView
                );
                }
            return;
            }
        }
    }
}

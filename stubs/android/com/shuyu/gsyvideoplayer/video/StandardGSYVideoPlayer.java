// Stand-in for com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer: a view that records the url it is given and plays nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class StandardGSYVideoPlayer extends FrameLayout {
    private static StandardGSYVideoPlayer fullscreenPlayer;

    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final TextView titleTextView;
    private String playUrl;
    private boolean playStarted;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setGravity(Gravity.CENTER);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    /** Records the url; the title (or else the url) is shown as text. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.playUrl = url;
        this.playStarted = false;
        titleTextView.setText(title != null ? title : url);
        return true;
    }

    /**
     * Only sets the flag that isPlayStarted reports; GSYVideoPlayer loads and plays the url here.
     */
    public void startPlayLogic() {
        playStarted = true;
    }

    /**
     * Ignored here; GSYVideoPlayer uses it to choose portrait or landscape fullscreen from the
     * video's size.
     */
    public void setAutoFullWithSize(boolean autoFull) {
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * Records and returns this same view, where GSYVideoPlayer builds a separate fullscreen player
     * and returns that.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreenPlayer = this;
        return this;
    }

    /** For tests: the url given to setUp. */
    public String getPlayUrl() {
        return playUrl;
    }

    /** For tests: whether startPlayLogic ran after the last setUp. */
    public boolean isPlayStarted() {
        return playStarted;
    }

    public static boolean exitFullscreen() {
        boolean was = fullscreenPlayer != null;
        fullscreenPlayer = null;
        return was;
    }
}

/*
 * WebView that tells a listener when a surrounding pull-to-refresh control should be switched off
 * or on. Each touch-down reports false, and an over-scroll clamped at a vertical edge reports
 * true, so refresh is offered only once the page has hit its vertical scroll limit.
 */
package kr.co.talvorix.ui;

import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class TalvorixWebView extends WebView {

    public interface SwipeRefreshLayoutEnabledChangeListener
    {
        void onEnabledChange(boolean enabled);
    }

    private Context context;

    private final String TAG = "TalvorixWebView";
    private TalvorixWebView.SwipeRefreshLayoutEnabledChangeListener swipeRefreshLayoutEnabledChangeListener = null;

    public TalvorixWebView(Context context) {
        super(context);
        this.context = context;
    }

    public TalvorixWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TalvorixWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TalvorixWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    /**
     * Disables refresh at the start of every gesture before the WebView handles the touch; without
     * a listener the event just passes through.
     */
    public boolean onTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if(swipeRefreshLayoutEnabledChangeListener != null) {
                swipeRefreshLayoutEnabledChangeListener.onEnabledChange(false);
            }
        }

        return super.onTouchEvent(ev);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {

        // clampedY is true at the top or bottom limit, so this re-enables refresh at either
        // vertical edge, not only the top.
        if( swipeRefreshLayoutEnabledChangeListener != null && clampedY ) {
            swipeRefreshLayoutEnabledChangeListener.onEnabledChange(true);
        }

        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    /**
     * Passing null stops both notifications.
     */
    public void setOnSwipeRefreshLayoutEnabledChangeListener(TalvorixWebView.SwipeRefreshLayoutEnabledChangeListener swipeRefreshLayoutEnabledChangeListener)
    {
        this.swipeRefreshLayoutEnabledChangeListener = swipeRefreshLayoutEnabledChangeListener;
    }
}

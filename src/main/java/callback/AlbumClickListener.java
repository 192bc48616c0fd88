package callback;

import android.view.View;

/**
 * The binding layer's click callback: forwards a view click to its binding with the source id.
 */
public final class AlbumClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public AlbumClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View callbackArg_0);
    }
}

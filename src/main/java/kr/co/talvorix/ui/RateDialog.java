/*
 * Dialog asking the user to rate, built from caller-supplied content and button labels with an
 * optional title. onCreate drops the window title and background, inflates dialog_rate, and init
 * fills the views; clicks on either button go to one listener and then close the dialog.
 */
package kr.co.talvorix.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import kr.co.talvorix.R;
import kr.co.talvorix.listener.RateDialogButtonListener;

import org.apache.commons.lang3.StringUtils;

public class RateDialog extends Dialog implements View.OnClickListener {

    private TextView tvFiveStar;
    private TextView tvTitle;
    private TextView tvTitleCenterLine;
    private TextView tvContent;
    private TextView tvYesButton;
    private TextView tvNoButton;

    /**
     * Stays empty with the four-argument constructor; a blank title, including null, shows the
     * five-star view instead of the title row.
     */
    private String title = "";
    private String content;
    private String yesButton;
    private String noButton;

    private RateDialogButtonListener buttonClickListener = null;

    public RateDialog(@NonNull Context context, String content, String yesButton, String noButton) {

        super(context);

        this.content = content;
        this.yesButton = yesButton;
        this.noButton = noButton;
    }

    public RateDialog(@NonNull Context context, String title, String content, String yesButton, String noButton) {

        super(context);

        this.title = title;
        this.content = content;
        this.yesButton = yesButton;
        this.noButton = noButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested after content
        // is added; the transparent background lets the layout's own drawable show.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_rate);

        init();
    }

    private void init() {

        tvFiveStar = (TextView) findViewById(R.id.five_star);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitleCenterLine = (TextView) findViewById(R.id.title_center_line);
        tvContent = (TextView) findViewById(R.id.content);
        tvYesButton = (TextView) findViewById(R.id.yes);
        tvNoButton = (TextView) findViewById(R.id.no);

        tvYesButton.setOnClickListener(this);
        tvNoButton.setOnClickListener(this);

        // Example: new RateDialog(ctx, "msg", "Yes", "No") leaves title empty, so five_star is
        // visible and title and title_center_line are gone.
        if(StringUtils.isBlank(title)) {
            tvFiveStar.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            tvTitleCenterLine.setVisibility(View.GONE);
        } else {
            tvFiveStar.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitleCenterLine.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        tvContent.setText(content);
        tvYesButton.setText(yesButton);
        tvNoButton.setText(noButton);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yes:
                // The listener runs before the dialog closes, and with no listener the button
                // still closes it.
                if(buttonClickListener != null) {
                    buttonClickListener.onClick(true);
                }
                dismiss();
                break;
            case R.id.no:
                if(buttonClickListener != null) {
                    buttonClickListener.onClick(false);
                }
                // Unlike dismiss for yes, cancel also triggers any cancel listener set on the
                // dialog.
                cancel();
                break;
        }
    }

    /**
     * Despite the name, the listener receives clicks of both buttons; setting it again replaces
     * the previous one.
     */
    public void setYesButtonClickListener(RateDialogButtonListener listener) {
        buttonClickListener = listener;
    }
}

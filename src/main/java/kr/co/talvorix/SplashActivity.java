/*
 * Shows a splash screen, then returns the stored FCM token, the advertising ID and any incoming
 * url to its caller as result code 1 and finishes. onCreate starts the advertising ID lookup on a
 * background thread and posts the first check to the main-thread handler 2000 ms later. The
 * handler polls every 500 ms until the lookup sets bGetADID, then reads the token from
 * TalvorixPreference and re-reads a blank token a limited number of times.
 */
package kr.co.talvorix;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import kr.co.talvorix.entity.Adid;

import org.apache.commons.lang3.StringUtils;

public class SplashActivity extends Activity {

    private static final String TAG = "SplashActivity";
    /**
     * With 10, the handler sees a blank token 11 times, about 5 seconds of 500 ms waits after the
     * lookup ends, before it gives up.
     */
    private final int RETRY_MAX_COUNT = 10;
    private int retryCount = 0;

    private Adid adid = new Adid();
    /**
     * Written by the background lookup and read on the main thread; because it is volatile, seeing
     * it true also makes the adid set before it visible.
     */
    private volatile boolean bGetADID = false;
    private String url;

    /**
     * Created without a Looper during activity construction on the main thread, so handleMessage
     * runs there and may call setResult and finish.
     */
    Handler hdl = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Nothing is returned until the background lookup has set bGetADID; until then the
            // check repeats every 500 ms.
            if(bGetADID) {

                String token = TalvorixPreference.getFCMToken(SplashActivity.this);
                if (StringUtils.isBlank(token)) {
                    if (retryCount >= RETRY_MAX_COUNT) {
                        Log.d(TAG, "Can't get FCM Token.");

                        // The token lookup gave up, so the result carries only the advertising ID
                        // and url, each only if non-blank.
                        Intent data = new Intent();

                        String strAdid = adid.getAdid();
                        if(StringUtils.isNotBlank(strAdid)) {
                            data.putExtra("adid", strAdid);
                        }

                        if(StringUtils.isNotBlank(url)){
                            data.putExtra("url", url);
                        }

                        setResult(1, data);
                        finish();
                    } else {
                        ++retryCount;
                        hdl.sendEmptyMessageDelayed(0, 500);
                    }
                } else {
                    Intent data = new Intent();
                    data.putExtra(TalvorixPreference.KEY_FCM_TOKEN, token);

                    String strAdid = adid.getAdid();
                    if(StringUtils.isNotBlank(strAdid)) {
                        data.putExtra("adid", strAdid);
                    }

                    if(StringUtils.isNotBlank(url)){
                        data.putExtra("url", url);
                    }

                    setResult(1, data);
                    finish();
                }
            } else {
                hdl.sendEmptyMessageDelayed(0, 500);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        url = getIntent().getStringExtra("url");

        getADID();

        hdl.sendEmptyMessageDelayed(0, 2000);
    }

    private void getADID() {
        // The Play services call blocks and must not run on the main thread, so it runs on the
        // shared AsyncTask pool.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    // With limited ad tracking on, adid keeps its empty default and no adid extra
                    // is sent.
                    if (!idInfo.isLimitAdTrackingEnabled()) {
                        adid.setAdid(idInfo.getId());
                        Log.i(TAG, "ADID = " + adid.getAdid());
                    } else {
                        Log.i(TAG, "광고 맞춤설정 선택 해제 활성화 되어 ADID를 가지고 올 수 없음.");
                    }
                } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                    Log.i(TAG, "FAIL get ADID.");
                    e.printStackTrace();
                } finally {
                    // Set on every exit path, so a failed lookup still lets the handler move on.
                    bGetADID = true;
                }
            }
        });
    }
}

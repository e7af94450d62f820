/*
 * Shows a settings screen that reports the size of Glide's photo disk cache, lets the user clear
 * it, and lets the user pick one of three text sizes. onCreate binds the views. Then initValues
 * fills the size options, measures the cache and applies the saved size, and initListener wires
 * the cache and size rows. Clearing runs on a worker thread and then posts message 1 to
 * cacheHandler, which re-measures the cache on the main thread. The chosen size is stored as an
 * int under the TextSize preference and read back by refreshTextSizeLabel.
 */
package com.cytador.afcapp.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytador.afcapp.util.PrefsHelper;
import com.cytador.afcapp.util.TextSizeUtil;
import com.cytador.afcapp.util.ToastUtil;
import com.cytador.afcapp.view.TrainDialog;
import com.cytador.smartorder.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SetActivity extends AppCompatActivity {
    @BindView(R.id.rl_account_safe)
    RelativeLayout rlAccountSafe;
    @BindView(R.id.txt_title_account_safe)
    TextView txtTitleAccountSafe;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    @BindView(R.id.txt_cache)
    TextView txtCache;
    @BindView(R.id.txt_title_clear_cache)
    TextView txtTitleClearCache;
    @BindView(R.id.rl_size_set)
    RelativeLayout rlSizeSet;
    @BindView(R.id.txt_text_size)
    TextView txtTextSize;
    @BindView(R.id.txt_title_set_text_size)
    TextView txtTitleSetTextSize;
    @BindView(R.id.rl_about_app)
    RelativeLayout rlAboutApp;
    @BindView(R.id.txt_title_about_app)
    TextView txtTitleAboutApp;
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;
    @BindView(R.id.txt_title_update)
    TextView txtTitleUpdate;
    @BindView(R.id.rl_login_out)
    RelativeLayout rlLoginOut;
    @BindView(R.id.txt_title_login_out)
    TextView txtTitleLoginOut;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * The three labels offered by the picker; the list index 0, 1 or 2 is the value stored under
     * TextSize, so their order must match the switch statements.
     */
    private List<String> textSizeOptions;

    /**
     * Created on the main thread while the activity is constructed, so messages sent from the
     * clearing thread are handled on the main thread, where txtCache may be touched.
     */
    private Handler cacheHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Glide.get(SetActivity.this);
                // Runs after clearDiskCache has finished, so the sum reflects what is left in the
                // cache folder; only the direct entries of the folder are counted.
                File[] files = Glide.getPhotoCacheDir(SetActivity.this).listFiles();

                long glideFileSize = 0;
                for (int i = 0; i < files.length; i++) {
                    glideFileSize += files[i].length();
                }
                String cacheString = "";
                // Integer division truncates: 500,000 bytes gives 488K, while 1,500,000 bytes
                // reaches the 1,048,576 limit and gives 1M.
                if (glideFileSize < 1024 * 1024) {
                    cacheString =  glideFileSize / 1024 + "K";
                } else {
                    cacheString = (glideFileSize / 1024) / 1024 + "M";
                }
                txtCache.setText(cacheString);
                ToastUtil.showBottomToast(SetActivity.this, "清除完成!");
            }
        }
    };

    /**
     * Reads TextSize, which defaults to 1 when never set, to pick the label, then re-applies the
     * current size to all eight text views on the screen; a stored value outside 0 to 2 leaves the
     * label as it was.
     */
    private void refreshTextSizeLabel() {
        int textsizeInt = PrefsHelper.getInstance(this).getInt("TextSize", 1);
        switch (textsizeInt) {
            case 0:
                txtTextSize.setText("小号");
                break;
            case 1:
                txtTextSize.setText("标准");
                break;
            case 2:
                txtTextSize.setText("大号");
                break;
        }
        applyTextSize(txtTitleAccountSafe);
        applyTextSize(txtTitleClearCache);
        applyTextSize(txtCache);
        applyTextSize(txtTextSize);
        applyTextSize(txtTitleSetTextSize);
        applyTextSize(txtTitleAboutApp);
        applyTextSize(txtTitleUpdate);
        applyTextSize(txtTitleLoginOut);
    }

    /**
     * Preselects the wheel at the option whose label equals the one currently shown, or at 0 if
     * none matches, so the label must already have been set by refreshTextSizeLabel.
     */
    private void showTextSizeDialog() {
        int selected = 0;
        for (int i = 0; i < textSizeOptions.size(); i++) {
            if (textSizeOptions.get(i).equals(txtTextSize.getText().toString())) {
                selected = i;
                break;
            }
        }

        new com.cytador.afcapp.view.WheelPickerDialog(this, selected, textSizeOptions, new com.cytador.afcapp.view.WheelPickerDialog.PickerCallback() {
            @Override
            public void onItemSelected(int position) {
                // Positions 0 to 2 are saved as they are; any other position saves nothing, but
                // the label and sizes are still refreshed.
                switch (position) {
                    case 0:
                        PrefsHelper.getInstance(SetActivity.this).putInt("TextSize", 0);
                        break;
                    case 1:
                        PrefsHelper.getInstance(SetActivity.this).putInt("TextSize", 1);
                        break;
                    case 2:
                        PrefsHelper.getInstance(SetActivity.this).putInt("TextSize", 2);
                        break;
                }
                refreshTextSizeLabel();
            }
        }).show();
    }

    /**
     * TextSizeUtil supplies the value for the saved choice; it is applied in dip, so it scales
     * with screen density but not with the system font scale.
     */
    private void applyTextSize(TextView textView) {
        float textSize = TextSizeUtil.getTextSize(this);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    private void initListener() {
        // Asks for confirmation first; only the right button starts the clear.
        rlClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainDialog dialog = new TrainDialog(SetActivity.this, "提示",
                        "请确认是否清除缓存", "否", "是", false,
                        new TrainDialog.DialogClickListener() {
                            @Override
                            public void onRightClick() {
                                //点击是后触发此函数
                                //清除缓存和文件
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //清除glide缓存
                                        Glide.get(SetActivity.this).clearDiskCache();
                                        cacheHandler.sendEmptyMessage(1);
                                    }
                                }).start();


                            }

                            @Override
                            public void onLeftClick() {
                                //点击否后触发此函数
                            }
                        });
                dialog.show();
            }
        });
        rlSizeSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTextSizeDialog();
            }
        });
    }

    private void initValues() {
        textSizeOptions = new ArrayList<>();
        textSizeOptions.add("小号");
        textSizeOptions.add("标准");
        textSizeOptions.add("大号");
        // Same measurement and K/M formatting as cacheHandler, done once when the screen opens;
        // txtCache must already be bound here.
        Glide.get(this);
        File[] files = Glide.getPhotoCacheDir(this).listFiles();
        long glideFileSize = 0;
        for (int i = 0; i < files.length; i++) {
            glideFileSize += files[i].length();
        }
        String cacheString = "";
        if (glideFileSize < 1024 * 1024) {
            cacheString =  glideFileSize / 1024 + "K";
        } else {
            cacheString = (glideFileSize / 1024) / 1024 + "M";
        }
        txtCache.setText(cacheString);
        refreshTextSizeLabel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Binding must follow setContentView so that the views exist, and must precede initValues,
        // which writes into txtCache and the title views.
        ButterKnife.bind(this);
        // From API 23, a white status bar is paired with the light-status-bar flag so that its
        // icons are drawn dark and stay visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.white));
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initValues();
        initListener();
        initFeatures();
    }

    private void initFeatures() {

    }


}

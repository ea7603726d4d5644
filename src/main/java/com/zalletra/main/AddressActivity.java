/*
 * Lets the user edit a recipient name, mobile number and street address, prefilled from the
 * launching intent. The street is prefilled only when orderState is 8. On submit, the name is
 * checked first and then the mobile number; the first field that fails gets an error and the
 * focus. When both pass, the three values go into a RESULT_OK result intent and saveAdr is called.
 * The street text is never validated.
 */
package com.zalletra.main;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.BuybookAddress;
import com.zalletra.utils.FormatCheckUtils;
import com.zalletra.utils.StoreUtils;

public class AddressActivity extends BaseActivity {
    private ImageButton main_top_left;
    private TextView main_top_title;
    private BuybookAddress adrMessage = new BuybookAddress();
    private TextView bt_button;
    private static final String TEMP_INFO = "temp_info";
    private String addressee = null;
    private String mobile = null;
    private String streetDetail = null;
    private EditText et_name, et_address, et_call;
    /**
     * Stays at -1 when the launching intent has no "orderState" extra, which is not the value 8
     * that prefills the street.
     */
    private int orderState = -1;
    String regNumber = null;
    private ProgressBar pb_allbook;
    private String url = null;
    String myResult = null;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        orderState = getIntent().getIntExtra("orderState", -1);
        addressee = getIntent().getStringExtra("addressee");
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    protected int getContentViewResId() {
        // Reads the stored registration number as a side effect just before the layout id is
        // returned.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        return R.layout.order_address_two;
    }

    @Override
    protected void bindViews() {
        pb_allbook = (ProgressBar) findViewById(R.id.pb_allbook);
        // 导航栏左──────────────────────
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        // Click listeners are attached here, which is why initListeners is left empty.
        main_top_left.setOnClickListener(this);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_title.setText("编辑收货地址");
        et_name = (EditText) findViewById(R.id.et_name);
        et_call = (EditText) findViewById(R.id.et_call);
        et_address = (EditText) findViewById(R.id.et_address);
        bt_button = (TextView) findViewById(R.id.bt_button);
        bt_button.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        et_name.setText(addressee);
        et_call.setText(mobile);
        // Only orderState 8 reads the "streetDetail" extra. For any other state the address field
        // starts empty.
        if (orderState == 8) {
            streetDetail = getIntent().getStringExtra("streetDetail");
            et_address.setText(streetDetail);
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void intData() {
        super.intData();
        // Snapshots the current field texts. lodTheAddress reads the fields again on submit, so
        // submission does not depend on this copy.
        addressee = et_name.getText().toString();
        mobile = et_call.getText().toString();
        streetDetail = et_address.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_button:
                lodTheAddress();
                break;
            case R.id.main_top_left:
                finish();
                break;
        }
    }

    /**
     * 地址验证
     */
    private void lodTheAddress() {
        addressee = et_name.getText().toString();
        mobile = et_call.getText().toString();
        streetDetail = et_address.getText().toString();
        // This is an else-if chain, so at most one field shows an error per tap. A bad name hides
        // any mobile error until the name passes.
        if (!FormatCheckUtils.isName(addressee)) {
            et_name.setError(getResources().getString(R.string.format_error_chinese));
            et_name.requestFocus();
        } else if (!FormatCheckUtils.isMobileNum(mobile)) {
            et_call.setError(getResources().getString(R.string.format_error_mobile));
            et_call.requestFocus();
        } else {
            Intent intent = new Intent();
            intent.putExtra("addressee", addressee);
            intent.putExtra("mobile", mobile);
            intent.putExtra("streetDetail", streetDetail);
            // setResult only stores the result; the caller receives it when this activity
            // finishes, for example through the top-left back button.
            setResult(RESULT_OK, intent);
            saveAdr();
        }

    }

    private void saveAdr() {
    }

    private void updateAdrian() {
    }



    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

}

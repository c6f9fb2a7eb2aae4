/*
 * Lets the user pick a province, city and district from a local area list and type a street
 * address, then hands the chosen area codes, address and coordinates to the store add or edit
 * screen. initData fills the labels from intent extras and looks up the matching codes. Each label
 * click opens AlertDialogAddress with that level's entries, and its listener updates the names,
 * codes and labels. The codes form a chain: the city list needs the province code and the district
 * list needs the city code, so picking a higher level resets the lower ones. Save validates all
 * three levels and the address before starting the next screen.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreVo;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.address.AreaVo;
import com.android.liqiang365seller.utils.address.DatabaseUtil;
import com.android.liqiang365seller.utils.alert.AlertDialogAddress;

import java.util.List;

public class PhysicalStoreAddressActivity extends BABaseActivity implements View.OnClickListener {

    private static final String TAG = "PhysicalStoreAddressActivity";
    private TextView title_second_back;
    private TextView title_second_title;
    private EditText et_address;
    private TextView tv_save;
    /**
     * Names chosen in the dialog, null until the first pick. They only decide whether a new pick
     * differs from the previous one.
     */
    private String provinceName;
    /**
     * Codes are "" when unset, and onClick and the save check treat "" as not chosen.
     */
    private String provincePcode = "";
    private String cityName;
    private String cityPcode = "";
    private String areaName;
    private String areaPcode = "";
    private TextView activity_change_address_province;
    private TextView activity_change_address_city;
    private TextView activity_change_address_area;
    /**
     * "add" or "edit" selects the next screen; any other value makes save do nothing after
     * validation passes.
     */
    private String type;
    /**
     * Received from the intent and forwarded unchanged on save.
     */
    private String latitude, longitude;
    private DatabaseUtil databaseUtil;
    /**
     * Forwarded only in edit mode.
     */
    private PhysicalStoreVo physicalStoreVo;
    private String address;
    private String province;
    private String city;
    private String district;


    @Override
    protected void initGui() {
        title_second_back = findViewById(R.id.tv_back);
        title_second_title = findViewById(R.id.title_second_title);
        et_address = findViewById(R.id.et_address);

        tv_save = findViewById(R.id.tv_save);
        activity_change_address_province = findViewById(R.id.activity_change_address_province);
        activity_change_address_city = findViewById(R.id.activity_change_address_city);
        activity_change_address_area = findViewById(R.id.activity_change_address_area);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_selectAddress));
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");

        // Null when the extra is absent.
        physicalStoreVo = (PhysicalStoreVo) this.getIntent().getSerializableExtra("physicalStore");
        type = getIntent().getStringExtra("TYPE");
        address = getIntent().getStringExtra("address");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        district = getIntent().getStringExtra("district");
        // The shown names come from the map's extras, and the codes are those of the names in the
        // area list ("" for a name it lacks).
        activity_change_address_province.setText(province);
        activity_change_address_city.setText(city);
        activity_change_address_area.setText(district);
        et_address.setText(address);


        // The helper must exist before the code lookups below and before any label click.
        databaseUtil = new DatabaseUtil(this);

        // A level whose name the area list lacks stays locked until the level above is picked.
        provincePcode = DatabaseUtil.pcodeOf(databaseUtil.queryProvince(), province);
        // Each lookup uses the code found above it as the parent. For example, a province missing
        // from the list gives "", and the city lookup then runs with "" as its parent code.
        cityPcode = DatabaseUtil.pcodeOf(databaseUtil.queryCityOrArea(provincePcode), city);
        areaPcode = DatabaseUtil.pcodeOf(databaseUtil.queryCityOrArea(cityPcode), district);

    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        activity_change_address_province.setOnClickListener(this);
        activity_change_address_city.setOnClickListener(this);
        activity_change_address_area.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_physicalstore_address;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.activity_change_address_province) {
            queryProvince();
        } else if (v.getId() == R.id.activity_change_address_city) {
            // City and district clicks are blocked until the needed parent codes exist, since
            // those lists are queried by parent code.
            if (provincePcode.equals("")) {
                ToastTools.showShort(this, "请先选择省份");
                return;
            }
            queryCity(provincePcode);
        } else if (v.getId() == R.id.activity_change_address_area) {
            if (provincePcode.equals("")) {
                ToastTools.showShort(this, "请先选择省份");
                return;
            }
            if (cityPcode.equals("")) {
                ToastTools.showShort(this, "请先选择城市");
                return;
            }
            queryArea(cityPcode);
        } else if (v.getId() == R.id.tv_save) {
            // Checks run top-down and stop at the first failure, each with its own toast.
            if ("".equals(activity_change_address_province.getText().toString())) {
                ToastTools.showShort(PhysicalStoreAddressActivity.this.activity, "请选择省份");
                return;
            }

            // A label can be non-empty while its code is unset. After a new province pick the city
            // label shows placeholder text and cityPcode is "", so the second clause blocks save.
            // If the province code is also "", that clause does not apply and only the label is
            // checked.
            if ("".equals(activity_change_address_city.getText().toString()) || (!"".equals(provincePcode) && "".equals(cityPcode))) {
                ToastTools.showShort(PhysicalStoreAddressActivity.this.activity, "请选择城市");
                return;
            }
            // Same rule one level down, keyed on the city code.
            if ("".equals(activity_change_address_area.getText().toString()) || (!"".equals(cityPcode) && "".equals(areaPcode))) {
                ToastTools.showShort(PhysicalStoreAddressActivity.this.activity, "请选择区县");
                return;
            }
            if ("".equals(et_address.getText().toString())) {
                ToastTools.showShort(PhysicalStoreAddressActivity.this.activity, "请输入地址");
                return;
            }

            // Both screens get the same code, address and coordinate extras; only edit also gets
            // the store object.
            if ("add".equals(type)) {
                Intent intent = new Intent(this, PhysicalStoreAddActivity.class);
                intent.putExtra("provincePcode", provincePcode);
                intent.putExtra("cityPcode", cityPcode);
                intent.putExtra("areaPcode", areaPcode);
                intent.putExtra("address", et_address.getText().toString());
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);

                // This screen is not finished, so it stays on the back stack under the next one.
                startActivity(intent);
            } else if ("edit".equals(type)) {
                Intent intent = new Intent(this, PhysicalStoreEditActivity.class);
                intent.putExtra("provincePcode", provincePcode);
                intent.putExtra("cityPcode", cityPcode);
                intent.putExtra("areaPcode", areaPcode);
                intent.putExtra("address", et_address.getText().toString());
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("physicalStore", physicalStoreVo);
                startActivity(intent);
            }

        }
    }

    /**
     * 查询省份数据
     */
    private void queryProvince() {
        showAddressView(1, databaseUtil.queryProvince());
    }

    /**
     * 根据省份查询城市数据
     */
    private void queryCity(String pcode) {
        showAddressView(2, databaseUtil.queryCityOrArea(pcode));
    }

    /**
     * 根据城市查询地区数据
     */
    private void queryArea(String pcode) {
        showAddressView(3, databaseUtil.queryCityOrArea(pcode));
    }

    /**
     * 显示地址界面
     */
    private void showAddressView(final int type, final List<AreaVo> strList) {

        final AlertDialogAddress mDialog = new AlertDialogAddress(this, R.style.MyDialogForBlack,
                strList, type);
        mDialog.setOnResultListener(new AlertDialogAddress.OnResultListener() {
            @Override
            public void Cancel() {
                mDialog.dismiss();
            }

            @Override
            public void onItemClick(int position) {
                // Choosing a different province clears the city and district codes and resets both lower labels.
                // Re-choosing the same province keeps the current selections.
                if (type == 1) {
                    // provinceName starts null, so the first pick always counts as a change and
                    // clears the city and district, even when it matches the province from the
                    // extras.
                    if (!strList.get(position).getName().equals(provinceName)) {
                        provinceName = strList.get(position).getName();
                        provincePcode = strList.get(position).getPcode();
                        activity_change_address_province.setText(provinceName);
                        cityPcode = "";
                        areaPcode = "";
                        activity_change_address_city.setText("选择城市 ");
                        activity_change_address_area.setText("选择区县 ");
                    }
                } else if (type == 2) {
                    // A new city resets only the district label and code.
                    if (!strList.get(position).getName().equals(cityName)) {
                        cityName = strList.get(position).getName();
                        cityPcode = strList.get(position).getPcode();
                        areaPcode = "";
                        activity_change_address_city.setText(cityName);
                        activity_change_address_area.setText("选择区县 ");
                    }
                } else if (type == 3) {
                    // A district pick always overwrites, since no level lies below it.
                    areaName = strList.get(position).getName();
                    areaPcode = strList.get(position).getPcode();
                    activity_change_address_area.setText(areaName);
                }
                // The dialog is dismissed after any pick, changed or not.
                mDialog.dismiss();
            }
        });
        // Set before show, so the opening uses this style.
        mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);

        mDialog.show();
    }

    @Override
    public void onBackPressed() {
        // The title back label also reaches here through onClick.
        super.onBackPressed();
        finish();

    }
}

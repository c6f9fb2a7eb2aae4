/*
 * Shows a product sheet where the buyer picks one value for each of up to three properties and
 * sets a quantity, then hands the matching SKU id, count, price and stock to a listener. Each
 * SKU's properties string joins "pid:vid" pairs with ";" in property order, such as "1:10;2:20".
 * Every value in every row carries a state: 1 selectable, 2 unavailable, 3 selected. A click in
 * one row recomputes the states of the other rows from the SKUs that agree with the current picks.
 * It then refreshes all three grids and the price. The add, plus and cart buttons resolve the full
 * SKU again before checking the entered count against its stock.
 */
package com.android.liqiang365seller.views;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.PropertyListBean;
import com.android.liqiang365seller.entity.offline.ProductSku;
import com.android.liqiang365seller.entity.productedit.SkuDataVo;
import com.android.liqiang365seller.utils.ToastTools;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog that is also its own click and touch listener; the rows, adapters and state lists it
 * holds are shared by all three grid click handlers and by onClick.
 */
public class OfflineSkuDialog extends Dialog implements View.OnClickListener,View.OnTouchListener
{

    /**
     * Full-screen background behind the sheet; onClick treats a tap on it the same as the close
     * icon.
     */
    private View view_bg;
    private ImageView iv_productImg,iv_cancle,iv_productRemove,iv_productAdd;
    private TextView tv_productName,tv_productPrice,tv_productQuantity;
    private EditText et_productNumber;
    private LinearLayout alert_dialog_shopping_type_01,alert_dialog_shopping_type_02,alert_dialog_shopping_type_03;
    private TextView alert_dialog_shopping_type_01_name,alert_dialog_shopping_type_02_name,alert_dialog_shopping_type_03_name;
    private GridView alert_dialog_shopping_type_01_grid,alert_dialog_shopping_type_02_grid,alert_dialog_shopping_type_03_grid;

    /**
     * Product data from the main constructor; price is the base price text, shown whenever not
     * every property row has a pick.
     */
    private String picUrl,name,price,productId;
    /**
     * Stock of the chosen SKU as a decimal string; "0" counts as no stock, so cart and plus refuse
     * to proceed until a SKU with stock is resolved or a product without SKUs passes its own
     * quantity in.
     */
    private String chooseSkuNumber = "0";

    private TypeDetailsAdapter01 typeDetailsAdapter01;
    private TypeDetailsAdapter02 typeDetailsAdapter02;
    private TypeDetailsAdapter03 typeDetailsAdapter03;

    /**
     * One entry per property value, built in the same order as that property's values list, so a
     * grid position indexes both the adapter's list and these lists.
     */
    private List<ProductSku.SkuDialogVo> skuDialogVos01,skuDialogVos02,skuDialogVos03;
    /**
     * Grid position of the picked value in each row, or -1 when that row has no pick; the handlers
     * use -1 to mean no constraint from that row.
     */
    private int clickPosition01 = -1, clickPosition02 = -1,clickPosition03 = -1;
    /**
     * chooseCurrString holds the "pid:vid" key of the value just clicked; chooseSkuId holds the
     * SKU id last resolved by a lookup or by row 1's adapter.
     */
    private String chooseCurrString = "",chooseSkuId = "";
    private Context context;

    private Button btn_addCart;
    /**
     * Property rows in display order; only sizes 1, 2 and 3 get matching show and hide branches
     * and SKU lookups.
     */
    private List<PropertyListBean> propertyListBeens;
    /**
     * SKUs whose properties strings are matched against "pid:vid" keys built from the picks.
     */
    private List<SkuDataVo> skuListBeens;

    /**
     * Calls init without product data, so every field the main constructor sets stays at its
     * default when init runs.
     */
    public OfflineSkuDialog(Context context) {
        super(context);
        init();
    }

    /**
     * Main constructor: stores the product data and then calls init, which depends on these fields
     * being set first.
     */
    public OfflineSkuDialog(Context context, int themeResId,String picUrl,String name,String price,
                            List<PropertyListBean> propertyListBeens,List<SkuDataVo> skuListBeens
            ,String skuQuantity,String productId) {
        super(context, themeResId);
        this.context = context;
        this.picUrl = picUrl;
        this.name = name;
        this.price = price;
        this.propertyListBeens = propertyListBeens;
        // A product with no SKU list takes its stock from skuQuantity; otherwise the stock stays
        // "0" until a full SKU is picked.
        if(null == skuListBeens || skuListBeens.size() == 0){
            this.chooseSkuNumber = skuQuantity;
        }
        this.skuListBeens = skuListBeens;
        this.productId = productId;
        init();
    }

    /**
     * Like the single-argument constructor, this passes cancel settings to Dialog and runs init
     * without product data.
     */
    public OfflineSkuDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Binds the layout, fills the header, builds one state list per property row and wires the
     * three grid click handlers; it must run after the product fields are set.
     */
    private void init(){
        setContentView(R.layout.offline_dialog_sku);
        view_bg = (View) findViewById(R.id.view_bg);
        iv_productImg = (ImageView) findViewById(R.id.iv_productImg);
        tv_productName = (TextView) findViewById(R.id.tv_productName);
        tv_productPrice = (TextView) findViewById(R.id.tv_productPrice);
        tv_productQuantity = (TextView) findViewById(R.id.tv_productQuantity);
        iv_cancle = (ImageView) findViewById(R.id.iv_cancle);
        iv_productRemove = (ImageView) findViewById(R.id.iv_productRemove);
        iv_productAdd = (ImageView) findViewById(R.id.iv_productAdd);
        et_productNumber = (EditText) findViewById(R.id.et_productNumber);

        btn_addCart = (Button) findViewById(R.id.btn_addCart);

        alert_dialog_shopping_type_01 = (LinearLayout) findViewById(R.id.alert_dialog_shopping_type_01);
        alert_dialog_shopping_type_01_name = (TextView) findViewById(R.id.alert_dialog_shopping_type_01_name);
        alert_dialog_shopping_type_01_grid = (GridView) findViewById(R.id.alert_dialog_shopping_type_01_grid);

        alert_dialog_shopping_type_02 = (LinearLayout) findViewById(R.id.alert_dialog_shopping_type_02);
        alert_dialog_shopping_type_02_name = (TextView) findViewById(R.id.alert_dialog_shopping_type_02_name);
        alert_dialog_shopping_type_02_grid = (GridView) findViewById(R.id.alert_dialog_shopping_type_02_grid);

        alert_dialog_shopping_type_03 = (LinearLayout) findViewById(R.id.alert_dialog_shopping_type_03);
        alert_dialog_shopping_type_03_name = (TextView) findViewById(R.id.alert_dialog_shopping_type_03_name);
        alert_dialog_shopping_type_03_grid = (GridView) findViewById(R.id.alert_dialog_shopping_type_03_grid);

        view_bg.setOnClickListener(this);
        iv_cancle.setOnClickListener(this);
        iv_productRemove.setOnClickListener(this);
        iv_productAdd.setOnClickListener(this);
        btn_addCart.setOnClickListener(this);

        // The stock label stays hidden until a full SKU is resolved, and the count starts at "1"
        // with the cursor placed after it.
        tv_productQuantity.setVisibility(View.GONE);
        et_productNumber.setText("1");
        et_productNumber.setSelection(et_productNumber.getText().toString().length());
        ImageLoader.getInstance().displayImage(picUrl,iv_productImg);
        tv_productName.setText(name);

        // With properties, the full price text is shown; without them, only the part before the
        // first "-", so "10-20" shows as "¥ 10".
        if(null != propertyListBeens && propertyListBeens.size() > 0){
            tv_productPrice.setText("¥ " + price);
        }else{
            String[] priceStrings = price.split("-");
            tv_productPrice.setText("¥ " + priceStrings[0]);
        }

        // Sizes above three show none of the rows, yet the code below still builds adapters for
        // the first three properties.
        if(null != propertyListBeens && propertyListBeens.size() > 0){
            if(propertyListBeens.size() == 1){
                alert_dialog_shopping_type_01.setVisibility(View.VISIBLE);
                alert_dialog_shopping_type_02.setVisibility(View.GONE);
                alert_dialog_shopping_type_03.setVisibility(View.GONE);
            }else if(propertyListBeens.size() == 2){
                alert_dialog_shopping_type_01.setVisibility(View.VISIBLE);
                alert_dialog_shopping_type_02.setVisibility(View.VISIBLE);
                alert_dialog_shopping_type_03.setVisibility(View.GONE);
            }else if(propertyListBeens.size() == 3){
                alert_dialog_shopping_type_01.setVisibility(View.VISIBLE);
                alert_dialog_shopping_type_02.setVisibility(View.VISIBLE);
                alert_dialog_shopping_type_03.setVisibility(View.VISIBLE);
            }

            // All three lists are created even for fewer properties, so the click handlers can
            // loop over an empty list for a missing row.
            skuDialogVos01 = new ArrayList<>();
            skuDialogVos02 = new ArrayList<>();
            skuDialogVos03 = new ArrayList<>();

            // Joins every SKU's properties string with no separator; each value is then tested
            // with a substring check against this text. The loop expects skuListBeens to be
            // non-null whenever properties exist.
            String productLabel = "";
            for(int j = 0; j < skuListBeens.size(); j++) {
                productLabel = productLabel + skuListBeens.get(j).getProperties();
            }

            if(propertyListBeens.size() > 0){

                alert_dialog_shopping_type_01_name.setText(propertyListBeens.get(0).getName());
                typeDetailsAdapter01 = new TypeDetailsAdapter01(propertyListBeens.get(0).getValues());
                alert_dialog_shopping_type_01_grid.setAdapter(typeDetailsAdapter01);

                // A value that appears in some SKU starts selectable (1); one that appears in none
                // starts unavailable (2). For SKUs "1:10;2:20" and "1:11;2:20", value 12 of pid 1
                // gets state 2.
                for(int z = 0; z < propertyListBeens.get(0).getValues().size(); z++){
                    if(productLabel.contains(propertyListBeens.get(0).getPid() + ":" + propertyListBeens.get(0).getValues().get(z).getVid())){
                        skuDialogVos01.add(new ProductSku.SkuDialogVo(propertyListBeens.get(0).getPid(),propertyListBeens.get(0).getValues().get(z).getVid(),1));
                    }else{
                        skuDialogVos01.add(new ProductSku.SkuDialogVo(propertyListBeens.get(0).getPid(),propertyListBeens.get(0).getValues().get(z).getVid(),2));
                    }
                }


                // A row with a single value is preselected: its position is recorded and its state
                // set to 3, so the buyer does not need to tap it.
                if(propertyListBeens.get(0).getValues().size() == 1){
                    clickPosition01 = 0;
                    skuDialogVos01.get(0).setState(3);
                    typeDetailsAdapter01.notifyDataSetChanged();
                }
            }

            // Same build as row 1 for the second property, with its own adapter and state list.
            if(propertyListBeens.size() > 1){
                alert_dialog_shopping_type_02_name.setText(propertyListBeens.get(1).getName());
                typeDetailsAdapter02 = new TypeDetailsAdapter02(propertyListBeens.get(1).getValues());
                alert_dialog_shopping_type_02_grid.setAdapter(typeDetailsAdapter02);
                for(int z = 0; z < propertyListBeens.get(1).getValues().size(); z++){
                    if(productLabel.contains(propertyListBeens.get(1).getPid() + ":" + propertyListBeens.get(1).getValues().get(z).getVid())){
                        skuDialogVos02.add(new ProductSku.SkuDialogVo(propertyListBeens.get(1).getPid(),propertyListBeens.get(1).getValues().get(z).getVid(),1));
                    }else{
                        skuDialogVos02.add(new ProductSku.SkuDialogVo(propertyListBeens.get(1).getPid(),propertyListBeens.get(1).getValues().get(z).getVid(),2));
                    }

                }

                if(propertyListBeens.get(1).getValues().size() == 1){
                    clickPosition02 = 0;
                    skuDialogVos02.get(0).setState(3);
                    typeDetailsAdapter02.notifyDataSetChanged();
                }
            }

            // Same build again for the third property.
            if(propertyListBeens.size() > 2){
                alert_dialog_shopping_type_03_name.setText(propertyListBeens.get(2).getName());
                typeDetailsAdapter03 = new TypeDetailsAdapter03(propertyListBeens.get(2).getValues());
                alert_dialog_shopping_type_03_grid.setAdapter(typeDetailsAdapter03);
                for(int z = 0; z < propertyListBeens.get(2).getValues().size(); z++){
                    if(productLabel.contains(propertyListBeens.get(2).getPid() + ":" + propertyListBeens.get(2).getValues().get(z).getVid())){
                        skuDialogVos03.add(new ProductSku.SkuDialogVo(propertyListBeens.get(2).getPid(),propertyListBeens.get(2).getValues().get(z).getVid(),1));
                    }else{
                        skuDialogVos03.add(new ProductSku.SkuDialogVo(propertyListBeens.get(2).getPid(),propertyListBeens.get(2).getValues().get(z).getVid(),2));
                    }

                }

                if(propertyListBeens.get(2).getValues().size() == 1){
                    clickPosition03 = 0;
                    skuDialogVos03.get(0).setState(3);
                    typeDetailsAdapter03.notifyDataSetChanged();
                }
            }
        }

        // Row 1 handler: a tap on a selectable value picks it and narrows rows 2 and 3; a tap on
        // the picked value clears it; taps on unavailable values are ignored.
        alert_dialog_shopping_type_01_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Picking a value in row 1 resets the count to "1"; row 2 and row 3 picks leave
                // the count as it is.
                if(skuDialogVos01.get(position).getState() == 1){

                    et_productNumber.setText("1");

                    // Only SKUs whose properties start with this key plus ";" are used, so only
                    // SKUs that begin with the clicked value feed the lists.
                    chooseCurrString = skuDialogVos01.get(position).getPid() + ":" + skuDialogVos01.get(position).getVid();
                    List<String> list2eds = new ArrayList<>();
                    List<String> list3eds = new ArrayList<>();
                    // list2eds collects row 2 keys and list3eds row 3 keys that can still combine
                    // with the clicked value and the other rows' picks.
                    for(int j = 0; j < skuListBeens.size(); j++){
                        if(skuListBeens.get(j).getProperties().startsWith(chooseCurrString + ";")){
                            String[] strs = skuListBeens.get(j).getProperties().split(";");
                            // Two-part SKUs give their second pair to row 2. In a three-part SKU,
                            // the third pair counts only if it matches the row 2 pick, when there
                            // is one, and the second pair only if the SKU ends with the row 3
                            // pick.
                            if(strs.length == 2){
                                list2eds.add(strs[1]);
                            }else if(strs.length == 3){
                                // Example: picks 1:10 and 2:20 with SKUs "1:10;2:20;3:30" and
                                // "1:10;2:21;3:31" leave only "3:30" in list3eds.
                                if(clickPosition02 != -1){
                                    if(skuListBeens.get(j).getProperties().startsWith(chooseCurrString + ";" + skuDialogVos02.get(clickPosition02).getPid() + ":" + skuDialogVos02.get(clickPosition02).getVid())){
                                        list3eds.add(strs[2]);
                                    }
                                }else{
                                    list3eds.add(strs[2]);
                                }

                                // The startsWith test repeats the outer filter; the endsWith test
                                // keeps only SKUs whose last pair is the row 3 pick.
                                if(clickPosition03 != -1){
                                    if(skuListBeens.get(j).getProperties().startsWith(chooseCurrString) && skuListBeens.get(j).getProperties().endsWith(skuDialogVos03.get(clickPosition03).getPid() + ":" + skuDialogVos03.get(clickPosition03).getVid())){
                                        list2eds.add(strs[1]);
                                    }
                                }else{
                                    list2eds.add(strs[1]);
                                }

                            }
                        }
                    }

                    // Every row 2 value is reset to selectable or unavailable from list2eds; the
                    // existing pick is then restored to 3 on the next step.
                    for(int k = 0; k < skuDialogVos02.size(); k++){
                        if(list2eds.contains(skuDialogVos02.get(k).getPid() + ":" + skuDialogVos02.get(k).getVid())){
                            skuDialogVos02.get(k).setState(1);
                        }else{
                            skuDialogVos02.get(k).setState(2);
                        }
                    }

                    // Restoring the pick after the reset keeps row 2's selection visible even if
                    // the new row 1 value rules it out.
                    if(clickPosition02 != -1){
                        skuDialogVos02.get(clickPosition02).setState(3);
                    }

                    // The same reset for row 3 against list3eds, followed by restoring row 3's
                    // pick.
                    for(int k = 0; k < skuDialogVos03.size(); k++){
                        if(list3eds.contains(skuDialogVos03.get(k).getPid() + ":" + skuDialogVos03.get(k).getVid())){
                            skuDialogVos03.get(k).setState(1);
                        }else{
                            skuDialogVos03.get(k).setState(2);
                        }
                    }

                    if(clickPosition03 != -1){
                        skuDialogVos03.get(clickPosition03).setState(3);
                    }


                    // The click position is stored before the lookup below, which reads it to
                    // build the SKU key.
                    clickPosition01 = position;

                    // Clears the old pick in this row back to selectable and hides the stock
                    // label, then marks the tapped value as picked.
                    for (int i = 0; i < skuDialogVos01.size(); i++) {
                        if (skuDialogVos01.get(i).getState() == 3) {
                            skuDialogVos01.get(i).setState(1);
                            tv_productQuantity.setVisibility(View.GONE);
                        }
                    }
                    skuDialogVos01.get(position).setState(3);

                    // Once every row has a pick, looks up the SKU whose properties equal the
                    // joined keys exactly and shows its stock. If nothing matches, the previous id
                    // and stock stay.
                    if(propertyListBeens.size() == 1){
                        for (int i = 0; i < skuListBeens.size(); i++) {
                            if(skuListBeens.get(i).getProperties().equals(skuDialogVos01.get(clickPosition01).getPid() + ":" + skuDialogVos01.get(clickPosition01).getVid())){
                                chooseSkuId = skuListBeens.get(i).getSku_id();
                                chooseSkuNumber = skuListBeens.get(i).getQuantity();
                                break;
                            }
                        }
                        tv_productQuantity.setVisibility(View.VISIBLE);
                        tv_productQuantity.setText("(库存:" + chooseSkuNumber + ")");
                    }else if(propertyListBeens.size() == 2){
                        if(clickPosition02 != -1){
                            for (int i = 0; i < skuListBeens.size(); i++) {
                                if(skuListBeens.get(i).getProperties().equals(skuDialogVos01.get(clickPosition01).getPid() + ":" + skuDialogVos01.get(clickPosition01).getVid() + ";" + skuDialogVos02.get(clickPosition02).getPid() + ":" + skuDialogVos02.get(clickPosition02).getVid())){
                                    chooseSkuId = skuListBeens.get(i).getSku_id();
                                    chooseSkuNumber = skuListBeens.get(i).getQuantity();
                                    break;
                                }
                            }
                            tv_productQuantity.setVisibility(View.VISIBLE);
                            tv_productQuantity.setText("(库存:" + chooseSkuNumber + ")");

                        }else{
                            tv_productQuantity.setVisibility(View.GONE);
                        }
                    }else if(propertyListBeens.size() == 3){
                        if(clickPosition02 != -1 && clickPosition03 != -1){
                            for (int i = 0; i < skuListBeens.size(); i++) {
                                if(skuListBeens.get(i).getProperties().equals(skuDialogVos01.get(clickPosition01).getPid() + ":" + skuDialogVos01.get(clickPosition01).getVid() + ";" + skuDialogVos02.get(clickPosition02).getPid() + ":" + skuDialogVos02.get(clickPosition02).getVid() + ";" + skuDialogVos03.get(clickPosition03).getPid() + ":" + skuDialogVos03.get(clickPosition03).getVid())){
                                    chooseSkuId = skuListBeens.get(i).getSku_id();
                                    chooseSkuNumber = skuListBeens.get(i).getQuantity();
                                    break;
                                }
                            }
                            tv_productQuantity.setVisibility(View.VISIBLE);
                            tv_productQuantity.setText("(库存:" + chooseSkuNumber + ")");

                        }else{
                            tv_productQuantity.setVisibility(View.GONE);
                        }
                    }

                    // Each adapter is refreshed only if it was created, which happens only for
                    // properties that exist.
                    if(typeDetailsAdapter01 != null){
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }

                    if(typeDetailsAdapter02 != null){
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }

                    if(typeDetailsAdapter03 != null){
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }

                    // Refreshes the price after the picks change; changePrice reads the click
                    // positions set above.
                    changePrice();

                }else if(skuDialogVos01.get(position).getState() == 3){

                    // Clearing the row 1 pick rebuilds rows 2 and 3 from every SKU, constrained
                    // only by the picks still held in those rows.
                    List<String> list2eds = new ArrayList<>();
                    List<String> list3eds = new ArrayList<>();
                    for(int j = 0; j < skuListBeens.size(); j++){

                        // Unlike the pick branch, no prefix filter applies here, so every SKU
                        // contributes.
                        String[] strs = skuListBeens.get(j).getProperties().split(";");

                        if(strs.length == 2){
                            list2eds.add(strs[1]);
                        }else if(strs.length == 3){
                            // In a three-part SKU, the third pair counts only if the SKU contains
                            // the row 2 pick, and the second pair only if it ends with the row 3
                            // pick.
                            if(clickPosition02 != -1){
                                if(skuListBeens.get(j).getProperties().contains(skuDialogVos02.get(clickPosition02).getPid() + ":" + skuDialogVos02.get(clickPosition02).getVid())){
                                    list3eds.add(strs[2]);
                                }
                            }else{
                                list3eds.add(strs[2]);
                            }

                            if(clickPosition03 != -1){
                                if(skuListBeens.get(j).getProperties().endsWith(skuDialogVos03.get(clickPosition03).getPid() + ":" + skuDialogVos03.get(clickPosition03).getVid())){
                                    list2eds.add(strs[1]);
                                }
                            }else{
                                list2eds.add(strs[1]);
                            }
                        }
                    }

                    for(int k = 0; k < skuDialogVos02.size(); k++){
                        if(list2eds.contains(skuDialogVos02.get(k).getPid() + ":" + skuDialogVos02.get(k).getVid())){
                            skuDialogVos02.get(k).setState(1);
                        }else{
                            skuDialogVos02.get(k).setState(2);
                        }
                    }

                    if(clickPosition02 != -1){
                        skuDialogVos02.get(clickPosition02).setState(3);
                    }

                    for(int k = 0; k < skuDialogVos03.size(); k++){
                        if(list3eds.contains(skuDialogVos03.get(k).getPid() + ":" + skuDialogVos03.get(k).getVid())){
                            skuDialogVos03.get(k).setState(1);
                        }else{
                            skuDialogVos03.get(k).setState(2);
                        }
                    }

                    if(clickPosition03 != -1){
                        skuDialogVos03.get(clickPosition03).setState(3);
                    }

                    // Clears the pick, sets the value back to selectable and hides the stock
                    // label. The other row 1 values keep the states set by the last row 2 or row 3
                    // click.
                    clickPosition01 = -1;
                    skuDialogVos01.get(position).setState(1);
                    tv_productQuantity.setVisibility(View.GONE);

                    if(typeDetailsAdapter01 != null){
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }

                    if(typeDetailsAdapter02 != null){
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }

                    if(typeDetailsAdapter03 != null){
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();
                }
            }
        });

        // Row 2 handler, mirroring row 1 but narrowing rows 1 and 3; taps on unavailable values
        // are ignored.
        alert_dialog_shopping_type_02_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if(skuDialogVos02.get(position).getState() == 1){
                    // The key of the clicked row 2 value; SKUs are matched on it with contains,
                    // since it sits in the middle of the string.
                    chooseCurrString = skuDialogVos02.get(position).getPid() + ":" + skuDialogVos02.get(position).getVid();
                    List<String> list1eds = new ArrayList<>();
                    List<String> list3eds = new ArrayList<>();
                    for(int j = 0; j < skuListBeens.size(); j++){
                        // contains matches the key anywhere in the properties text, so a longer
                        // key with the same prefix also matches. For example, "2:2" is found
                        // inside "2:20".
                        if(skuListBeens.get(j).getProperties().contains(chooseCurrString)){
                            String[] strs = skuListBeens.get(j).getProperties().split(";");
                            // Two-part SKUs give their first pair to row 1. In three-part SKUs,
                            // the third pair needs the row 1 pick followed by this key at the
                            // start; the first pair needs this key followed by the row 3 pick at
                            // the end.
                            if(strs.length == 2){
                                list1eds.add(strs[0]);
                            }else if(strs.length == 3){
                                if(clickPosition01 != -1){
                                    if(skuListBeens.get(j).getProperties().startsWith(skuDialogVos01.get(clickPosition01).getPid() + ":" + skuDialogVos01.get(clickPosition01).getVid() + ";" + chooseCurrString)){
                                        list3eds.add(strs[2]);
                                    }
                                }else{
                                    list3eds.add(strs[2]);
                                }

                                if(clickPosition03 != -1){
                                    if(skuListBeens.get(j).getProperties().endsWith(chooseCurrString + ";" + skuDialogVos03.get(clickPosition03).getPid() + ":" + skuDialogVos03.get(clickPosition03).getVid())){
                                        list1eds.add(strs[0]);
                                    }
                                }else{
                                    list1eds.add(strs[0]);
                                }


                            }
                        }
                    }

                    // Resets every row 1 value from list1eds, then restores row 1's pick to state
                    // 3.
                    for(int k = 0; k < skuDialogVos01.size(); k++){
                        if(list1eds.contains(skuDialogVos01.get(k).getPid() + ":" + skuDialogVos01.get(k).getVid())){
                            skuDialogVos01.get(k).setState(1);
                        }else{
                            skuDialogVos01.get(k).setState(2);
                        }
                    }

                    if(clickPosition01 != -1){
                        skuDialogVos01.get(clickPosition01).setState(3);
                    }

                    for(int k = 0; k < skuDialogVos03.size(); k++){
                        if(list3eds.contains(skuDialogVos03.get(k).getPid() + ":" + skuDialogVos03.get(k).getVid())){
                            skuDialogVos03.get(k).setState(1);
                        }else{
                            skuDialogVos03.get(k).setState(2);
                        }
                    }

                    if(clickPosition03 != -1){
                        skuDialogVos03.get(clickPosition03).setState(3);
                    }

                    // Records the new pick, clears the previous row 2 pick and marks the tapped
                    // value as picked.
                    clickPosition02 = position;

                    for (int i = 0; i < skuDialogVos02.size(); i++) {
                        if (skuDialogVos02.get(i).getState() == 3) {
                            skuDialogVos02.get(i).setState(1);
                            tv_productQuantity.setVisibility(View.GONE);

                        }
                    }
                    skuDialogVos02.get(position).setState(3);

                    // With two properties, a row 1 pick completes the SKU key, so the stock label
                    // shows; with three, rows 1 and 3 both need picks.
                    if(propertyListBeens.size() == 2){
                        if(clickPosition01 != -1){
                            for (int i = 0; i < skuListBeens.size(); i++) {
                                if(skuListBeens.get(i).getProperties().equals(skuDialogVos01.get(clickPosition01).getPid() + ":" + skuDialogVos01.get(clickPosition01).getVid() + ";" + skuDialogVos02.get(clickPosition02).getPid() + ":" + skuDialogVos02.get(clickPosition02).getVid())){
                                    chooseSkuId = skuListBeens.get(i).getSku_id();
                                    chooseSkuNumber = skuListBeens.get(i).getQuantity();
                                    break;
                                }
                            }
                            tv_productQuantity.setVisibility(View.VISIBLE);
                            tv_productQuantity.setText("(库存:" + chooseSkuNumber + ")");
                        }else{
                            tv_productQuantity.setVisibility(View.GONE);
                        }
                    }else if(propertyListBeens.size() == 3){
                        if(clickPosition01 != -1 && clickPosition03 != -1){
                            for (int i = 0; i < skuListBeens.size(); i++) {
                                if(skuListBeens.get(i).getProperties().equals(skuDialogVos01.get(clickPosition01).getPid() + ":" + skuDialogVos01.get(clickPosition01).getVid() + ";" + skuDialogVos02.get(clickPosition02).getPid() + ":" + skuDialogVos02.get(clickPosition02).getVid() + ";" + skuDialogVos03.get(clickPosition03).getPid() + ":" + skuDialogVos03.get(clickPosition03).getVid())){
                                    chooseSkuId = skuListBeens.get(i).getSku_id();
                                    chooseSkuNumber = skuListBeens.get(i).getQuantity();
                                    break;
                                }
                            }
                            tv_productQuantity.setVisibility(View.VISIBLE);
                            tv_productQuantity.setText("(库存:" + chooseSkuNumber + ")");
                        }else{
                            tv_productQuantity.setVisibility(View.GONE);
                        }
                    }
                    if(typeDetailsAdapter01 != null){
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }

                    if(typeDetailsAdapter02 != null){
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }

                    if(typeDetailsAdapter03 != null){
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();

                }else if(skuDialogVos02.get(position).getState() == 3){

                    // Clearing the row 2 pick rebuilds rows 1 and 3 from every SKU, constrained
                    // only by their own picks.
                    List<String> list1eds = new ArrayList<>();
                    List<String> list3eds = new ArrayList<>();
                    for(int j = 0; j < skuListBeens.size(); j++){

                        String[] strs = skuListBeens.get(j).getProperties().split(";");

                        if(strs.length == 2){
                            list1eds.add(strs[0]);
                        }else if(strs.length == 3){
                            // A three-part SKU gives its third pair to row 3 only if it starts
                            // with the row 1 pick, and its first pair to row 1 only if it ends
                            // with the row 3 pick.
                            if(clickPosition01 != -1){
                                if(skuListBeens.get(j).getProperties().startsWith(skuDialogVos01.get(clickPosition01).getPid() + ":" + skuDialogVos01.get(clickPosition01).getVid() + ";")){
                                    list3eds.add(strs[2]);
                                }
                            }else{
                                list3eds.add(strs[2]);
                            }

                            if(clickPosition03 != -1){
                                if(skuListBeens.get(j).getProperties().endsWith(skuDialogVos03.get(clickPosition03).getPid() + ":" + skuDialogVos03.get(clickPosition03).getVid())){
                                    list1eds.add(strs[0]);
                                }
                            }else{
                                list1eds.add(strs[0]);
                            }

                        }
                    }

                    for(int k = 0; k < skuDialogVos01.size(); k++){
                        if(list1eds.contains(skuDialogVos01.get(k).getPid() + ":" + skuDialogVos01.get(k).getVid())){
                            skuDialogVos01.get(k).setState(1);
                        }else{
                            skuDialogVos01.get(k).setState(2);
                        }
                    }

                    if(clickPosition01 != -1){
                        skuDialogVos01.get(clickPosition01).setState(3);
                    }

                    for(int k = 0; k < skuDialogVos03.size(); k++){
                        if(list3eds.contains(skuDialogVos03.get(k).getPid() + ":" + skuDialogVos03.get(k).getVid())){
                            skuDialogVos03.get(k).setState(1);
                        }else{
                            skuDialogVos03.get(k).setState(2);
                        }
                    }

                    if(clickPosition03 != -1){
                        skuDialogVos03.get(clickPosition03).setState(3);
                    }

                    // Clears the row 2 pick and hides the stock, since no full SKU is chosen any
                    // more.
                    clickPosition02 = -1;
                    skuDialogVos02.get(position).setState(1);
                    tv_productQuantity.setVisibility(View.GONE);


                    if(typeDetailsAdapter01 != null){
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }

                    if(typeDetailsAdapter02 != null){
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }

                    if(typeDetailsAdapter03 != null){
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();

                }
            }
        });

        // Row 3 handler, narrowing rows 1 and 2. The branches below index strs[0] and strs[1] with
        // no length check, so a SKU containing the key needs at least two pairs.
        alert_dialog_shopping_type_03_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if(skuDialogVos03.get(position).getState() == 1){
                    // The key of the clicked row 3 value, matched anywhere in each SKU's
                    // properties with contains.
                    chooseCurrString = skuDialogVos03.get(position).getPid() + ":" + skuDialogVos03.get(position).getVid();
                    List<String> list1eds = new ArrayList<>();
                    List<String> list2eds = new ArrayList<>();
                    for(int j = 0; j < skuListBeens.size(); j++){
                        if(skuListBeens.get(j).getProperties().contains(chooseCurrString)){
                            String[] strs = skuListBeens.get(j).getProperties().split(";");
                            // Row 2 gets a SKU's second pair if row 1 has no pick, or if the SKU
                            // starts with the row 1 pick and ends with the clicked key.
                            if(clickPosition01 != -1){
                                if(skuListBeens.get(j).getProperties().startsWith(skuDialogVos01.get(clickPosition01).getPid() + ":" + skuDialogVos01.get(clickPosition01).getVid() + ";") && skuListBeens.get(j).getProperties().endsWith(chooseCurrString)){
                                    list2eds.add(strs[1]);
                                }
                            }else{
                                list2eds.add(strs[1]);
                            }

                            // Row 1 gets a SKU's first pair if row 2 has no pick, or if the SKU
                            // ends with the row 2 pick followed by this key.
                            if(clickPosition02 != -1){
                                if(skuListBeens.get(j).getProperties().endsWith(skuDialogVos02.get(clickPosition02).getPid() + ":" + skuDialogVos02.get(clickPosition02).getVid() + ";" + chooseCurrString)){
                                    list1eds.add(strs[0]);
                                }
                            }else{
                                list1eds.add(strs[0]);
                            }


                        }
                    }

                    for(int k = 0; k < skuDialogVos01.size(); k++){
                        if(list1eds.contains(skuDialogVos01.get(k).getPid() + ":" + skuDialogVos01.get(k).getVid())){
                            skuDialogVos01.get(k).setState(1);
                        }else{
                            skuDialogVos01.get(k).setState(2);
                        }
                    }

                    if(clickPosition01 != -1){
                        skuDialogVos01.get(clickPosition01).setState(3);
                    }

                    for(int k = 0; k < skuDialogVos02.size(); k++){
                        if(list2eds.contains(skuDialogVos02.get(k).getPid() + ":" + skuDialogVos02.get(k).getVid())){
                            skuDialogVos02.get(k).setState(1);
                        }else{
                            skuDialogVos02.get(k).setState(2);
                        }
                    }

                    if(clickPosition02 != -1){
                        skuDialogVos02.get(clickPosition02).setState(3);
                    }

                    // Records the row 3 pick, demotes the previous one to selectable and marks the
                    // tapped value as picked.
                    clickPosition03 = position;

                    for (int i = 0; i < skuDialogVos03.size(); i++) {
                        if (skuDialogVos03.get(i).getState() == 3) {
                            skuDialogVos03.get(i).setState(1);
                            tv_productQuantity.setVisibility(View.GONE);

                        }
                    }
                    skuDialogVos03.get(position).setState(3);

                    // Only a three-property product has a row 3, so the stock is shown only when
                    // rows 1 and 2 also have picks.
                    if(propertyListBeens.size() == 3){
                        if(clickPosition01 != -1 && clickPosition02 != -1){
                            for (int i = 0; i < skuListBeens.size(); i++) {
                                if(skuListBeens.get(i).getProperties().equals(skuDialogVos01.get(clickPosition01).getPid() + ":" + skuDialogVos01.get(clickPosition01).getVid() + ";" + skuDialogVos02.get(clickPosition02).getPid() + ":" + skuDialogVos02.get(clickPosition02).getVid() + ";" + skuDialogVos03.get(clickPosition03).getPid() + ":" + skuDialogVos03.get(clickPosition03).getVid())){
                                    chooseSkuId = skuListBeens.get(i).getSku_id();
                                    chooseSkuNumber = skuListBeens.get(i).getQuantity();
                                    break;
                                }
                            }
                            tv_productQuantity.setVisibility(View.VISIBLE);
                            tv_productQuantity.setText("(库存:" + chooseSkuNumber + ")");
                        }else{
                            tv_productQuantity.setVisibility(View.GONE);
                        }
                    }

                    if(typeDetailsAdapter01 != null){
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }

                    if(typeDetailsAdapter02 != null){
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }

                    if(typeDetailsAdapter03 != null){
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();

                }else if(skuDialogVos03.get(position).getState() == 3){

                    // Clearing the row 3 pick rebuilds rows 1 and 2 from every SKU, each filtered
                    // only by the other row's pick.
                    List<String> list1eds = new ArrayList<>();
                    List<String> list2eds = new ArrayList<>();
                    for(int j = 0; j < skuListBeens.size(); j++){

                        // Every SKU is split and indexed at 0 and 1 here, so each SKU needs at
                        // least two pairs.
                        String[] strs = skuListBeens.get(j).getProperties().split(";");

                        // Row 2 keeps a SKU's second pair only if the SKU starts with the row 1
                        // pick plus ";".
                        if(clickPosition01 != -1){
                            if(skuListBeens.get(j).getProperties().startsWith(skuDialogVos01.get(clickPosition01).getPid() + ":" + skuDialogVos01.get(clickPosition01).getVid() + ";")){
                                list2eds.add(strs[1]);
                            }
                        }else{
                            list2eds.add(strs[1]);
                        }

                        // Row 1 keeps a SKU's first pair only if the SKU contains the row 2 pick
                        // anywhere.
                        if(clickPosition02 != -1){
                            if(skuListBeens.get(j).getProperties().contains(skuDialogVos02.get(clickPosition02).getPid() + ":" + skuDialogVos02.get(clickPosition02).getVid())){
                                list1eds.add(strs[0]);
                            }
                        }else{
                            list1eds.add(strs[0]);
                        }
                    }

                    for(int k = 0; k < skuDialogVos01.size(); k++){
                        if(list1eds.contains(skuDialogVos01.get(k).getPid() + ":" + skuDialogVos01.get(k).getVid())){
                            skuDialogVos01.get(k).setState(1);
                        }else{
                            skuDialogVos01.get(k).setState(2);
                        }
                    }

                    if(clickPosition01 != -1){
                        skuDialogVos01.get(clickPosition01).setState(3);
                    }

                    for(int k = 0; k < skuDialogVos02.size(); k++){
                        if(list2eds.contains(skuDialogVos02.get(k).getPid() + ":" + skuDialogVos02.get(k).getVid())){
                            skuDialogVos02.get(k).setState(1);
                        }else{
                            skuDialogVos02.get(k).setState(2);
                        }
                    }

                    if(clickPosition02 != -1){
                        skuDialogVos02.get(clickPosition02).setState(3);
                    }

                    // Clears the row 3 pick and hides the stock label.
                    clickPosition03 = -1;
                    skuDialogVos03.get(position).setState(1);
                    tv_productQuantity.setVisibility(View.GONE);

                    if(typeDetailsAdapter01 != null){
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }

                    if(typeDetailsAdapter02 != null){
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }

                    if(typeDetailsAdapter03 != null){
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }

                    changePrice();
                }
            }
        });
    }

    /**
     * Sets the price label from the SKU whose properties equal the keys of every row's pick. With
     * any row unpicked, it shows the base price text in full. If no SKU matches, the label keeps
     * its current text.
     */
    private void changePrice(){
        // Reads propertyListBeens.size() directly; the grid handlers, the only callers, run only
        // when a row has items, so the list has properties by then.
        if(propertyListBeens.size() == 1){
            if(clickPosition01 != -1){
                String sku = skuDialogVos01.get(clickPosition01).getPid() + ":" + skuDialogVos01.get(clickPosition01).getVid();
                for(int j = 0; j < skuListBeens.size(); j++){
                    if(skuListBeens.get(j).getProperties().equals(sku)){
                        tv_productPrice.setText("¥ " + skuListBeens.get(j).getPrice());
                        break;
                    }
                }
            }else{
                tv_productPrice.setText("¥ " + price);
            }
        }else if(propertyListBeens.size() == 2){
            // Example: picks 1:10 and 2:20 build "1:10;2:20"; a SKU with that exact string sets
            // the label to "¥ " plus its price.
            if(clickPosition01 != -1 && clickPosition02 != -1){
                String sku = skuDialogVos01.get(clickPosition01).getPid() + ":" + skuDialogVos01.get(clickPosition01).getVid() + ";" + skuDialogVos02.get(clickPosition02).getPid() + ":" + skuDialogVos02.get(clickPosition02).getVid();
                for(int j = 0; j < skuListBeens.size(); j++){
                    if(skuListBeens.get(j).getProperties().equals(sku)){
                        tv_productPrice.setText("¥ " + skuListBeens.get(j).getPrice());
                        break;
                    }
                }
            }else{
                tv_productPrice.setText("¥ " + price);
            }
        }else if(propertyListBeens.size() == 3){
            // All three picks are needed; with two picked, the base price (possibly a range) stays
            // on screen.
            if(clickPosition01 != -1 && clickPosition02 != -1 &&clickPosition03 != -1){
                String sku = skuDialogVos01.get(clickPosition01).getPid() + ":" + skuDialogVos01.get(clickPosition01).getVid() + ";" + skuDialogVos02.get(clickPosition02).getPid() + ":" + skuDialogVos02.get(clickPosition02).getVid() + ";" + skuDialogVos03.get(clickPosition03).getPid() + ":" + skuDialogVos03.get(clickPosition03).getVid();
                for(int j = 0; j < skuListBeens.size(); j++){
                    if(skuListBeens.get(j).getProperties().equals(sku)){
                        tv_productPrice.setText("¥ " + skuListBeens.get(j).getPrice());
                        break;
                    }
                }
            }else{
                tv_productPrice.setText("¥ " + price);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; the cart, plus, minus, close and background views
        // were registered in init.
        switch (view.getId()) {
            case R.id.btn_addCart:
                // Re-resolves the SKU id and stock from the current picks; if any row lacks a
                // pick, a toast names that property and nothing is sent.
                if(null != propertyListBeens && propertyListBeens.size() > 0){
                    if(propertyListBeens.size() == 1){
                        if(clickPosition01 != -1){
                            for (int i = 0; i < skuListBeens.size(); i++) {
                                if(skuListBeens.get(i).getProperties().equals(skuDialogVos01.get(clickPosition01).getPid() + ":" + skuDialogVos01.get(clickPosition01).getVid())){
                                    chooseSkuId = skuListBeens.get(i).getSku_id();
                                    chooseSkuNumber = skuListBeens.get(i).getQuantity();
                                    break;
                                }
                            }

                        }else{
                            ToastTools.showShort(context, "请选择 " + propertyListBeens.get(0).getName());
                            return;
                        }
                    }else if(propertyListBeens.size() == 2){
                        if(clickPosition01 == -1){
                            ToastTools.showShort(context, "请选择 " + propertyListBeens.get(0).getName());
                            return;
                        }

                        if(clickPosition02 == -1){
                            ToastTools.showShort(context, "请选择 " + propertyListBeens.get(1).getName());
                            return;
                        }

                        for (int i = 0; i < skuListBeens.size(); i++) {
                            if(skuListBeens.get(i).getProperties().equals(skuDialogVos01.get(clickPosition01).getPid() + ":" + skuDialogVos01.get(clickPosition01).getVid() + ";" + skuDialogVos02.get(clickPosition02).getPid() + ":" + skuDialogVos02.get(clickPosition02).getVid())){
                                chooseSkuId = skuListBeens.get(i).getSku_id();
                                chooseSkuNumber = skuListBeens.get(i).getQuantity();
                                break;
                            }
                        }

                    }else if(propertyListBeens.size() == 3){
                        if(clickPosition01 == -1){
                            ToastTools.showShort(context, "请选择 " + propertyListBeens.get(0).getName());
                            return;
                        }

                        if(clickPosition02 == -1){
                            ToastTools.showShort(context, "请选择 " + propertyListBeens.get(1).getName());
                            return;
                        }

                        if(clickPosition03 == -1){
                            ToastTools.showShort(context, "请选择 " + propertyListBeens.get(2).getName());
                            return;
                        }

                        for (int i = 0; i < skuListBeens.size(); i++) {
                            if(skuListBeens.get(i).getProperties().equals(skuDialogVos01.get(clickPosition01).getPid() + ":" + skuDialogVos01.get(clickPosition01).getVid() + ";" + skuDialogVos02.get(clickPosition02).getPid() + ":" + skuDialogVos02.get(clickPosition02).getVid() + ";" + skuDialogVos03.get(clickPosition03).getPid() + ":" + skuDialogVos03.get(clickPosition03).getVid())){
                                chooseSkuId = skuListBeens.get(i).getSku_id();
                                chooseSkuNumber = skuListBeens.get(i).getQuantity();
                                break;
                            }
                        }
                    }
                }

                // Stock "0" blocks the cart; otherwise a count above stock blocks it. With stock
                // "5", a count of 6 is refused and 5 passes.
                if((!chooseSkuNumber.equals("0")) && Integer.parseInt(et_productNumber.getText().toString()) > Integer.parseInt(chooseSkuNumber)){
                    ToastTools.showShort(context, "库存不足");
                    return;
                }else if("0".equals(chooseSkuNumber)){
                    ToastTools.showShort(context, "库存不足");
                    return;
                }

                // Cancel runs before addShoppingCart, so the listener sees the close first. The
                // price is sent as the label text with its "¥ " prefix removed, which may be a
                // range if not every row is picked.
                mListener.Cancel();
                mListener.addShoppingCart(chooseSkuId,et_productNumber.getText().toString(),tv_productPrice.getText().toString().replace("¥ ", ""),chooseSkuNumber);
                break;
            // The close icon and background only notify the listener; this code does not call
            // dismiss itself.
            case R.id.iv_cancle:
                mListener.Cancel();
                break;
            // Plus button: with text present, the SKU is re-resolved as for the cart, then the
            // count is compared with the stock before incrementing.
            case R.id.iv_productAdd:
                if(et_productNumber.getText().toString().length() > 0){
                    if(null != propertyListBeens && propertyListBeens.size() > 0){
                        if(propertyListBeens.size() == 1){
                            if(clickPosition01 != -1){
                                for (int i = 0; i < skuListBeens.size(); i++) {
                                    if(skuListBeens.get(i).getProperties().equals(skuDialogVos01.get(clickPosition01).getPid() + ":" + skuDialogVos01.get(clickPosition01).getVid())){
                                        chooseSkuId = skuListBeens.get(i).getSku_id();
                                        chooseSkuNumber = skuListBeens.get(i).getQuantity();
                                        break;
                                    }
                                }

                            }else{
                                ToastTools.showShort(context, "请选择 " + propertyListBeens.get(0).getName());
                                return;
                            }
                        }else if(propertyListBeens.size() == 2){
                            if(clickPosition01 == -1){
                                ToastTools.showShort(context, "请选择 " + propertyListBeens.get(0).getName());
                                return;
                            }

                            if(clickPosition02 == -1){
                                ToastTools.showShort(context, "请选择 " + propertyListBeens.get(1).getName());
                                return;
                            }

                            for (int i = 0; i < skuListBeens.size(); i++) {
                                if(skuListBeens.get(i).getProperties().equals(skuDialogVos01.get(clickPosition01).getPid() + ":" + skuDialogVos01.get(clickPosition01).getVid() + ";" + skuDialogVos02.get(clickPosition02).getPid() + ":" + skuDialogVos02.get(clickPosition02).getVid())){
                                    chooseSkuId = skuListBeens.get(i).getSku_id();
                                    chooseSkuNumber = skuListBeens.get(i).getQuantity();
                                    break;
                                }
                            }

                        }else if(propertyListBeens.size() == 3){
                            if(clickPosition01 == -1){
                                ToastTools.showShort(context, "请选择 " + propertyListBeens.get(0).getName());
                                return;
                            }

                            if(clickPosition02 == -1){
                                ToastTools.showShort(context, "请选择 " + propertyListBeens.get(1).getName());
                                return;
                            }

                            if(clickPosition03 == -1){
                                ToastTools.showShort(context, "请选择 " + propertyListBeens.get(2).getName());
                                return;
                            }

                            for (int i = 0; i < skuListBeens.size(); i++) {
                                if(skuListBeens.get(i).getProperties().equals(skuDialogVos01.get(clickPosition01).getPid() + ":" + skuDialogVos01.get(clickPosition01).getVid() + ";" + skuDialogVos02.get(clickPosition02).getPid() + ":" + skuDialogVos02.get(clickPosition02).getVid() + ";" + skuDialogVos03.get(clickPosition03).getPid() + ":" + skuDialogVos03.get(clickPosition03).getVid())){
                                    chooseSkuId = skuListBeens.get(i).getSku_id();
                                    chooseSkuNumber = skuListBeens.get(i).getQuantity();
                                    break;
                                }
                            }
                        }
                    }
                    // Logs the parsed count and stock; both parseInt calls run here, before any of
                    // the comparisons below.
                    Log.e("***","num:"+Integer.parseInt(et_productNumber.getText().toString())+"--"+Integer.parseInt(chooseSkuNumber));
                    // A count above stock only shows the toast and leaves the text unchanged.
                    if((!chooseSkuNumber.equals("0")) && Integer.parseInt(et_productNumber.getText().toString()) > Integer.parseInt(chooseSkuNumber)){
                        ToastTools.showShort(context, "库存不足");
                    }else if((!chooseSkuNumber.equals("0")) && Integer.parseInt(et_productNumber.getText().toString()) == Integer.parseInt(chooseSkuNumber)){
                        et_productNumber.setText(String.valueOf(Integer.parseInt(et_productNumber.getText().toString())));
                        ToastTools.showShort(context, "库存不足");
                    }else if("0".equals(chooseSkuNumber)){
                        ToastTools.showShort(context, "库存不足");
                    }else{
                        // Below the limit, adds one; a product without SKUs uses the constructor's
                        // skuQuantity as the limit.
                        et_productNumber.setText(String.valueOf(Integer.parseInt(et_productNumber.getText().toString()) + 1));
                    }

                }else{
                    // Empty text is treated as a fresh start at "1" rather than incremented.
                    et_productNumber.setText("1");
                }
                // Keeps the cursor after the last digit after each rewrite.
                et_productNumber.setSelection(et_productNumber.getText().toString().length());
                break;
            // Minus button: decrements with a floor of 1, so "3" becomes "2" and "1" or "0"
            // becomes "1". Empty text also becomes "1".
            case R.id.iv_productRemove:
                if(et_productNumber.getText().toString().length() > 0){
                    if(Integer.parseInt(et_productNumber.getText().toString()) > 1){
                        et_productNumber.setText(String.valueOf(Integer.parseInt(et_productNumber.getText().toString()) - 1));
                    }else{
                        et_productNumber.setText("1");
                    }
                }else{
                    et_productNumber.setText("1");
                }
                et_productNumber.setSelection(et_productNumber.getText().toString().length());
                break;
            // A tap on the background behaves like the close icon.
            case R.id.view_bg:
                mListener.Cancel();
                break;
        }
    }

    /**
     * Receiver for every result of this dialog; onClick and onTouch call it without a null check,
     * so it must be set before the dialog is used.
     */
    private OnResultListener mListener;
    /**
     * Callbacks: addShoppingCart receives the SKU id, the count text, the price text without "¥ "
     * and the stock string; Cancel is called on every close path.
     */
    public interface OnResultListener {
        void addShoppingCart(String skuId,String count,String sum,String stock);

        void Cancel();
    }

    // 设置监听
    public void setOnResultListener(OnResultListener l) {
        this.mListener = l;
    }


    /**
     * Notifies the listener of a close on any touch and returns false, so the touch is not
     * consumed and still reaches the view.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        mListener.Cancel();
        return false;
    }

    /**
     * 规格属性
     */
    public class TypeDetailsAdapter01 extends BaseAdapter {
        /**
         * Values of the first property; positions line up with skuDialogVos01, which getView reads
         * for each value's state.
         */
        private List<PropertyListBean.ValuesBean> listStr;

        public TypeDetailsAdapter01(List<PropertyListBean.ValuesBean> listStr) {
            this.listStr = listStr;
        }

        @Override
        public int getCount() {
            return listStr.size();
        }

        @Override
        public Object getItem(int i) {
            return listStr.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Inflates a fresh item view on every call, ignoring the recycled view, and styles it by
         * the value's state: grey with medium text when selectable, grey with faded text when
         * unavailable, blue with white text when picked.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = new ViewHolder();
            View v = LayoutInflater.from(context).inflate(R.layout.offline_dialog_sku_item_typedetail, null);
            holder.alert_type_details_adapter_name = (TextView) v.findViewById(R.id.alert_type_details_adapter_name);
            v.setTag(holder);

            // An exact match needs a SKU made of this single pair, which happens only for
            // one-property products. As a side effect of drawing, chooseSkuId takes that SKU's id.
            for (int j = 0; j < skuListBeens.size(); j++) {
                if(skuListBeens.get(j).getProperties().equals(skuDialogVos01.get(i).getPid() + ":" + skuDialogVos01.get(i).getVid())){
                    chooseSkuId = skuListBeens.get(j).getSku_id();
                    // A sold-out single-pair SKU turns its value unavailable on every redraw, so
                    // the row 1 handler ignores taps on it. For example, SKU "1:10" with quantity
                    // "0" greys out value 10.
                    if("0".equals(skuListBeens.get(j).getQuantity())){
                        skuDialogVos01.get(i).setState(2);
                    }
                    break;
                }
            }

            holder.alert_type_details_adapter_name.setText(listStr.get(i).getValue());

            if (skuDialogVos01.get(i).getState() == 1) {
                holder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.offline_circle_gray_bg);
                holder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.medium));
            }else if (skuDialogVos01.get(i).getState() == 2) {
                holder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.offline_circle_gray_bg);
                holder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.alertdialog_line));
            }else if (skuDialogVos01.get(i).getState() == 3) {
                holder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.offline_circle_blue_bg);
                holder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.white));
            }

            return v;
        }

        public class ViewHolder {
            private TextView alert_type_details_adapter_name;
        }
    }

    /**
     * 规格属性
     */
    public class TypeDetailsAdapter02 extends BaseAdapter {
        /**
         * Values of the second property, aligned by position with skuDialogVos02.
         */
        private List<PropertyListBean.ValuesBean> listStr;

        public TypeDetailsAdapter02(List<PropertyListBean.ValuesBean> listStr) {
            this.listStr = listStr;
        }

        @Override
        public int getCount() {
            return listStr.size();
        }

        @Override
        public Object getItem(int i) {
            return listStr.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Same rendering as the first adapter, but it only reads state and does no SKU lookup, so
         * sold-out values here are not greyed by quantity.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = new ViewHolder();
            View v = LayoutInflater.from(context).inflate(R.layout.offline_dialog_sku_item_typedetail, null);
            holder.alert_type_details_adapter_name = (TextView) v.findViewById(R.id.alert_type_details_adapter_name);
            v.setTag(holder);

            holder.alert_type_details_adapter_name.setText(listStr.get(i).getValue());

            if (skuDialogVos02.get(i).getState() == 1) {
                holder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.offline_circle_gray_bg);
                holder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.medium));
            } else if (skuDialogVos02.get(i).getState() == 2) {
                holder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.offline_circle_gray_bg);
                holder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.alertdialog_line));
            } else if (skuDialogVos02.get(i).getState() == 3) {
                holder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.offline_circle_blue_bg);
                holder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.white));
            }

            return v;
        }

        public class ViewHolder {
            private TextView alert_type_details_adapter_name;
        }
    }

    /**
     * 规格属性
     */
    public class TypeDetailsAdapter03 extends BaseAdapter {
        /**
         * Values of the third property, aligned by position with skuDialogVos03.
         */
        private List<PropertyListBean.ValuesBean> listStr;

        public TypeDetailsAdapter03(List<PropertyListBean.ValuesBean> listStr) {
            this.listStr = listStr;
        }

        @Override
        public int getCount() {
            return listStr.size();
        }

        @Override
        public Object getItem(int i) {
            return listStr.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Renders each third-property value from skuDialogVos03's state, with the same three
         * styles and no SKU lookup.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = new ViewHolder();
            View v = LayoutInflater.from(context).inflate(R.layout.offline_dialog_sku_item_typedetail, null);
            holder.alert_type_details_adapter_name = (TextView) v.findViewById(R.id.alert_type_details_adapter_name);
            v.setTag(holder);

            holder.alert_type_details_adapter_name.setText(listStr.get(i).getValue());

            if (skuDialogVos03.get(i).getState() == 1) {
                holder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.offline_circle_gray_bg);
                holder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.medium));
            } else if (skuDialogVos03.get(i).getState() == 2) {
                holder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.offline_circle_gray_bg);
                holder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.alertdialog_line));
            } else if (skuDialogVos03.get(i).getState() == 3) {
                holder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.offline_circle_blue_bg);
                holder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.white));
            }

            return v;
        }

        public class ViewHolder {
            private TextView alert_type_details_adapter_name;
        }
    }

}

/*
 * Shows one row per SKU in a RecyclerView. The whole list is either price rows or quantity rows,
 * chosen by itemType. Each row has an EditText whose typed text is kept in a map keyed by sku_id,
 * so edits survive view recycling and rebinds. The host reads the edits as PricePara lists with
 * getEditPrice/getEditQuantity and resets them with the clear methods. setList replaces the rows
 * and switches the row kind. setEditEnable locks or unlocks the price fields.
 */
package com.android.liqiang365seller.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.ordermanager.PropertiesVo;
import com.android.liqiang365seller.entity.productedit.SkuDataVo;
import com.android.liqiang365seller.entity.productproperty.Property_value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChangePriceSkuAdap extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ChangePriceSkuAdap";
    /**
     * View-type codes returned by getItemViewType and passed to setList; any other value is built
     * as a price row.
     */
    public static final int itemPrice = 0;
    public static final int itemQuantity = 1;
    private List<SkuDataVo> sku_list_show;
    /**
     * sku_id to the latest text typed in that SKU's price field; only keys of edited rows are
     * present.
     */
    private Map<String, String> price_arr;
    /**
     * sku_id to the latest text typed in that SKU's sale field; it is filled the same way as
     * price_arr.
     */
    private Map<String, String> quantity_arr;
    private int itemType = itemPrice;
    private boolean editEnable = true;

    public ChangePriceSkuAdap(List<SkuDataVo> list) {
        this.sku_list_show = list;
        price_arr = new HashMap<>();
        quantity_arr = new HashMap<>();
    }

    /**
     * The edit maps are left as they are, so typed values for SKU ids that appear again are shown
     * over the new list's own values.
     */
    public void setList(List<SkuDataVo> list, int itemType) {
        this.sku_list_show = list;
        this.itemType = itemType;
        notifyDataSetChanged();
    }

    //        sku数据模型转换
    private void changeSkuModel(List<SkuDataVo> sku_list, List<PropertiesVo> property_list) {
//        sku数据
        if (sku_list == null) {
            Log.e(TAG, "sku_list:  空");
            return;
        }
//        properties数据
        if (property_list == null) {
            Log.e(TAG, "property_list:  空");
            return;
        }
//      1.根据property_list ===》map数据类型
//      key: pid, value: (vid -> 属性详情)
        Map<String, Map<String, Property_value>> details_map = new HashMap<>();
        // Builds pid to (vid to Property_value) from property_list, copying each group's name into
        // its values as pid_name so that a single lookup later gives both the name and the value
        // text.
        if (property_list.size() > 0) {
            for (PropertiesVo mVo : property_list) {
                List<Property_value> values = mVo.getValues();
                Map<String, Property_value> details_in_map = new HashMap<>();
                for (Property_value mProperty_value : values) {
                    mProperty_value.setPid_name(mVo.getName());
                    details_in_map.put(mProperty_value.getVid(), mProperty_value);
                }
                details_map.put(mVo.getPid(), details_in_map);
            }
        }
        Log.e("details_map>>>", details_map.toString());
//      2.sku_list =====》模型转换
        if (sku_list_show == null) {
            sku_list_show = new ArrayList<>();
        }
        // Each source SKU becomes a new SkuDataVo carrying id, price, quantity and a readable
        // label, and is appended to sku_list_show.
        for (SkuDataVo mSkuVo : sku_list) {
            SkuDataVo showSkuVo = new SkuDataVo();

            showSkuVo.setSku_id(mSkuVo.getSku_id());

            showSkuVo.setPrice(mSkuVo.getPrice());


            showSkuVo.setQuantity(mSkuVo.getQuantity());

            // properties is a ';'-separated list of pid:vid pairs. For example, "1:10;2:20", with
            // pid 1 named Color (vid 10 = Red) and pid 2 named Size (vid 20 = L), gives the label
            // "Color:Red;Size:L".
            String arrProperty[] = mSkuVo.getProperties().split(";");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < arrProperty.length; i++) {
//              arr *:*    pid:vid
                String Property[] = arrProperty[i].split(":");
                if (details_map.keySet().contains(Property[0])) {
//                  detail_in_map  vid:属性详情
                    Map<String, Property_value> details_in_map = details_map.get(Property[0]);
//                  属性值字符串 ; 相连
                    Property_value property_value = details_in_map.get(Property[1]);
                    // A pid or vid with no entry in details_map adds nothing to the label for that
                    // pair.
                    if (details_in_map.keySet().contains(Property[1])) {
                        if (i == 0) {
                            stringBuffer.append(property_value.getPid_name() + ":" + property_value.getValue());
                        } else {
                            stringBuffer.append(";" + property_value.getPid_name() + ":" + property_value.getValue());
                        }
                    }
                }
            }
            showSkuVo.setChange_price_name(stringBuffer.toString());
            sku_list_show.add(showSkuVo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the single itemType, so every holder in the list has the same layout.
        switch (viewType) {
            case itemQuantity:
                return new QuantityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_sku_quantity, parent, false));
            case itemPrice:
            default:
                return new PriceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_sku_price, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // For each row kind, binding follows the same order: detach the old watcher, set the start
        // text, then attach a watcher for this SKU.
        SkuDataVo skuVo = sku_list_show.get(position);
        if (holder instanceof PriceHolder) {
            PriceHolder priceHolder = (PriceHolder) holder;
            priceHolder.tvChangePriceSkuName.setText(skuVo.getProperty_name());
            // The price field starts from the price typed for this SKU, else the model's price, and editing can be locked through
            // setEditEnable.
            priceHolder.etChangePriceSkuPrice.removeTextChangedListener(priceHolder.priceWatcher);
            // With the recycled holder's previous watcher detached, the setText below cannot write
            // this row's text into the map under the SKU that holder showed before.
            String editedPrice = price_arr.get(skuVo.getSku_id());
            priceHolder.etChangePriceSkuPrice.setText(editedPrice != null ? editedPrice : skuVo.getPrice());
            priceHolder.etChangePriceSkuPrice.setEnabled(editEnable);
            // A new watcher captures this row's skuVo, so every keystroke stores the whole field
            // text under this row's sku_id.
            priceHolder.priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (price_arr != null) {
                        price_arr.put(skuVo.getSku_id(), editable.toString());
                    }
                }
            };
            // The watcher is attached after setText, so the start value is never stored and the
            // map holds only text the user changed.
            priceHolder.etChangePriceSkuPrice.addTextChangedListener(priceHolder.priceWatcher);
        } else if (holder instanceof QuantityHolder) {
            QuantityHolder quantityHolder = (QuantityHolder) holder;
            quantityHolder.tvChangeQuantitySkuName.setText(skuVo.getProperty_name());
            quantityHolder.tvChangeQuantitySkuQuantity.setText(skuVo.getQuantity());
            // Without this, the previous watcher would save this row's start text under another
            // SKU's id.
            quantityHolder.etChangeQuantitySkuSale.removeTextChangedListener(quantityHolder.saleWatcher);
            String editedSale = quantity_arr.get(skuVo.getSku_id());
            String saleqty = skuVo.getSaleqty();
            // Start text order: typed text first, then saleqty, then quantity. For example, with
            // nothing typed, saleqty null and quantity "50", the field shows "50".
            if (editedSale != null) {
                quantityHolder.etChangeQuantitySkuSale.setText(editedSale);
            } else if (saleqty != null) {
                quantityHolder.etChangeQuantitySkuSale.setText(saleqty);
            } else {
                quantityHolder.etChangeQuantitySkuSale.setText(skuVo.getQuantity());
            }
            // Like the price watcher, it keys the full current text by the bound SKU id.
            quantityHolder.saleWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (quantity_arr != null) {
                        quantity_arr.put(skuVo.getSku_id(), editable.toString());
                    }
                }
            };
            // As in the price branch, attaching it last keeps the start value out of quantity_arr.
            quantityHolder.etChangeQuantitySkuSale.addTextChangedListener(quantityHolder.saleWatcher);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so the layout changes only through setList.
        return itemType;
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty adapter.
        return sku_list_show == null ? 0 : sku_list_show.size();
    }

    /**
     * Makes one PricePara per edited SKU in HashMap key order, not row order. The quantity is the
     * four-letter string "null".
     */
    public List<PricePara> getEditPrice() {
        List<PricePara> list = new ArrayList<>();
        if (price_arr != null && price_arr.size() > 0) {
            Iterator<String> iterator = price_arr.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Through toString this gives text such as {"sku_id":12, "price":9.9,
                // "quantity":null}, because the values are written without quotes.
                PricePara pricePara = new PricePara(key, price_arr.get(key), "null");
                list.add(pricePara);
            }
        }
        return list;
    }

    /**
     * Mirrors getEditPrice, with price set to the string "null" and the typed sale text as
     * quantity.
     */
    public List<PricePara> getEditQuantity() {
        List<PricePara> list = new ArrayList<>();
        if (quantity_arr != null && quantity_arr.size() > 0) {
            Iterator<String> iterator = quantity_arr.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                PricePara pricePara = new PricePara(key, "null", quantity_arr.get(key));
                list.add(pricePara);
            }
        }
        return list;
    }

    /**
     * No rebind is triggered, so visible fields keep their text until they are bound again, and
     * then fall back to the model values.
     */
    public void clearPriceMap() {
        price_arr.clear();
    }

    public void clearQuantityMap() {
        quantity_arr.clear();
    }

    /**
     * The rebind applies the flag; within the shown binding, only the price EditText's enabled
     * state reads it.
     */
    public void setEditEnable(boolean isEditable) {
        this.editEnable = isEditable;
        notifyDataSetChanged();
    }

    /**
     * priceWatcher records the watcher currently attached, so the next bind can remove exactly
     * that one.
     */
    class PriceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_change_price_sku_name)
        TextView tvChangePriceSkuName;
        @BindView(R.id.et_change_price_sku_price)
        EditText etChangePriceSkuPrice;
        TextWatcher priceWatcher;

        PriceHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class QuantityHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_change_quantity_sku_name)
        TextView tvChangeQuantitySkuName;
        @BindView(R.id.tv_change_quantity_sku_quantity)
        TextView tvChangeQuantitySkuQuantity;
        @BindView(R.id.et_change_quantity_sku_sale)
        EditText etChangeQuantitySkuSale;
        TextWatcher saleWatcher;

        QuantityHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One edited SKU to report. toString concatenates the raw strings into JSON-like text with no
     * quoting or escaping.
     */
    public class PricePara {
        public String sku_id;
        public String price;
        public String quantity;

        public PricePara(String sku_id, String price, String quantity) {
            this.sku_id = sku_id;
            this.price = price;
            this.quantity = quantity;
        }

        @Override
        public String toString() {
            return "{" +
                    "\"sku_id\":" + sku_id +
                    ", \"price\":" + price +
                    ", \"quantity\":" + quantity +
                    '}';
        }
    }
}

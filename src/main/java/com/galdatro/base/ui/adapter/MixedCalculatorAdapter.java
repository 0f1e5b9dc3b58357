/*
 * Builds a calculator form from a list of CalculatorDataModel rows. Each row's view type picks one
 * of four layouts: a text field, a date-of-birth button, a nested list of options, or a horizontal
 * strip of images. Each input writes its result back into its row's data, so the caller reads the
 * answers from the list it passed in. The nested option and image adapters report picks back here
 * with the outer row index. The gender picked in the row labelled "Gender" is kept in
 * lastSelectedGender and decides which images the image rows offer, so a new gender rebinds the
 * whole list.
 */
package com.galdatro.base.ui.adapter;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.MApplication;
import com.galdatro.base.R;
import com.galdatro.base.db.entity.CalculatorAttributes;
import com.galdatro.base.server.entity.CalculatorDataModel;
import com.galdatro.base.server.entity.GenderModel;
import com.galdatro.base.ui.activity.MActivity;
import com.galdatro.base.util.GlobalUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as the callback for both nested adapter types, so every pick made inside a row lands in
 * onGenderItemClick or onImageItemClick.
 */
public class MixedCalculatorAdapter extends RecyclerView.Adapter implements GenderListItemAdapter.OnGenderItemClick, ImageCalculatorListItemAdapter.OnItemClick {
    private List<CalculatorDataModel> calculatorItemList;
    /**
     * The pool of image attributes shared by all image rows; each image row shows a subset
     * filtered by variable name and gender.
     */
    private List<CalculatorAttributes> calculatorImageList;
    /**
     * Null until an option in the "Gender" row is picked; option binding and image filtering both
     * read it.
     */
    private String lastSelectedGender;


    public MixedCalculatorAdapter(List<CalculatorDataModel> calculatorItemList, List<CalculatorAttributes> calculatorImageList) {
        this.calculatorItemList = calculatorItemList;
        this.calculatorImageList = calculatorImageList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The cases here match those in onBindViewHolder, because both switch on getViewType of
        // the same row.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cal_type1_list_item, parent, false);
                return new CustomViewHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_of_birth, parent, false);
                return new DOBTypeViewHolder(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_list_item, parent, false);
                return new GenderTypeViewHolder(view);
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_view_recycle, parent, false);
                return new IMGTypeViewHolder(view);
            default:
                return null;

        }
    }

    @Override
    public int getItemViewType(int position) {
        return calculatorItemList.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CalculatorDataModel item = this.calculatorItemList.get(position);
        // Read on each bind and captured by the date button's lambda; it serves as the context for
        // the date dialog and for the nested lists' layout managers.
        MActivity mActivity = MApplication.application().currentActivity;
        if (item != null) {
            switch (item.getViewType()) {
                case 0:
                    CustomViewHolder customViewHolder = (CustomViewHolder) holder;
                    customViewHolder.title.setText(calculatorItemList.get(position).getLabel());
                    customViewHolder.value_ed.setHint(calculatorItemList.get(position).getLabel());
                    customViewHolder.value_ed.setTag(position);
                    // The field shows its own row's value. The watcher of the row it showed before
                    // goes first, so that neither showing the value nor typing writes to that row.
                    customViewHolder.value_ed.removeTextChangedListener(customViewHolder.watcher);
                    customViewHolder.value_ed.setText(item.getData());
                    customViewHolder.value_ed.addTextChangedListener(customViewHolder.watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                            // Clearing the field stores "0". The watcher writes to the index
                            // captured at bind, so a field bound at position 2 writes to
                            // calculatorItemList.get(2).
                            if (s.toString().isEmpty()) {
                                calculatorItemList.get(position).setData("0");
                            } else
                                calculatorItemList.get(position).setData(s.toString());
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                    break;
                case 1:
                    DOBTypeViewHolder dobViewHolder = (DOBTypeViewHolder) holder;
                    dobViewHolder.dateOfBirthBtn.setOnClickListener(view -> {
                        // The dialog opens on today's date on every click, not on a date picked
                        // earlier for this row.
                        final Calendar cldr = Calendar.getInstance();
                        int day = cldr.get(Calendar.DAY_OF_MONTH);
                        int month = cldr.get(Calendar.MONTH);
                        int year = cldr.get(Calendar.YEAR);
                        //date picker dialog

                        dobViewHolder.picker = new DatePickerDialog(mActivity,
                                (view1, year1, monthOfYear, dayOfMonth) -> {
                                    // The dialog's month is zero-based, so the text adds one:
                                    // picking 5 March 1990 gives monthOfYear 2 and the text
                                    // "5/3/1990". getAge is passed the raw zero-based month.
                                    dobViewHolder.dateOfBirthBtn.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year1);
                                    calculatorItemList.get(position).setData(GlobalUtils.getAge(year1,monthOfYear,dayOfMonth));

                                }, year, month, day);
                        dobViewHolder.picker.show();

                    });
                    dobViewHolder.dateOfBirthBtn.setTag(position);

                    break;
                case 2:
                    GenderTypeViewHolder genderTypeViewHolder = (GenderTypeViewHolder) holder;
                    genderTypeViewHolder.title.setText(calculatorItemList.get(position).getLabel());
                    genderTypeViewHolder.title.setTag(position);


                    // Options are rebuilt on every bind. Their checked state comes from
                    // lastSelectedGender in the Gender row and from the row's stored pick in any
                    // other, so the pick survives the full rebind in onGenderItemClick.
                    List<GenderModel> genderModels = new ArrayList<>();
                    // One GenderModel is made per item-list entry, in the same order, with the
                    // entry's itemData as its text.
                    for (int i = 0; i < item.getCalculatorItemListModels().size(); i++) {
                        GenderModel genderModel = new GenderModel();
                        String gender = item.getCalculatorItemListModels().get(i).getItemData();
                        genderModel.setData(gender);
                        // equals(null) is false, so no option is checked until one is picked.
                        genderModel.setChecked(gender.equals(item.getLabel().equalsIgnoreCase("Gender") ? lastSelectedGender : item.getData()));
                        genderModels.add(genderModel);
                    }

                    // Each bind makes a new adapter that carries this row's position, so a pick
                    // calls onGenderItemClick with the outer row index.
                    GenderListItemAdapter genderListItemAdapter = new GenderListItemAdapter(genderModels, position, this);
                    genderTypeViewHolder.genderView.setLayoutManager(new LinearLayoutManager(mActivity));
                    genderTypeViewHolder.genderView.setAdapter(genderListItemAdapter);
                    break;
                case 3:

                    IMGTypeViewHolder imgTypeViewHolder = (IMGTypeViewHolder) holder;
                    imgTypeViewHolder.title.setText(calculatorItemList.get(position).getLabel());
                    imgTypeViewHolder.title.setTag(position);
                    // Only the first item-list entry names the image variable; attributes whose
                    // variable_name matches it, ignoring case, are the candidates.
                    String data = item.getCalculatorItemListModels().get(0).getItemData();
                    List<CalculatorAttributes> imagesList = new ArrayList<>();
                    for (int i = 0; i < calculatorImageList.size(); i++) {
                        CalculatorAttributes calculatorAttributes = calculatorImageList.get(i);
                        if (data.equalsIgnoreCase(calculatorAttributes.getVariable_name())) {
                            // Filtering data according to the gender
                            String dependent = calculatorItemList.get(position).getDependent();
                            // A row with a dependent keeps only images of the picked gender.
                            // Before any pick lastSelectedGender is null, equalsIgnoreCase(null)
                            // is false, and the strip stays empty.
                            if (!dependent.isEmpty()) {
                                if (calculatorAttributes.getGender().equalsIgnoreCase(lastSelectedGender)) {
                                    imagesList.add(calculatorAttributes);
                                }
                            } else if (calculatorItemList.get(position).getDependent().equalsIgnoreCase("") && calculatorAttributes.getGender().equalsIgnoreCase("Female")) {
                                imagesList.add(calculatorAttributes);
                            } else if (calculatorItemList.get(position).getDependent().equalsIgnoreCase("")) {
                                if (calculatorAttributes.getGender().equalsIgnoreCase("NA")) {
                                    imagesList.add(calculatorAttributes);
                                }

                                if (calculatorAttributes.getGender().equalsIgnoreCase(lastSelectedGender)) {
                                    imagesList.add(calculatorAttributes);
                                }
                            }
                        }
                    }
                    // The image adapter gets the outer position, so onImageItemClick stores the
                    // pick in this row. imagesList holds the same CalculatorAttributes objects as
                    // calculatorImageList, so their checked flags survive the strip being rebuilt.
                    ImageCalculatorListItemAdapter imageCalculatorListItemAdapter = new ImageCalculatorListItemAdapter(imagesList, position, this);
                    imgTypeViewHolder.imagesView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
                    imgTypeViewHolder.imagesView.setAdapter(imageCalculatorListItemAdapter);

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return calculatorItemList.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onGenderItemClick(Integer position, String gender) {
        // Only the row labelled "Gender", in any case, drives filtering; any other option row just
        // stores its choice.
        if (calculatorItemList.get(position).getLabel().equalsIgnoreCase("Gender")) {
            // Picking the same gender again changes nothing and skips a rebind. A new gender is
            // stored and every row is rebound, so image rows filter again and the Gender row's
            // options show the new check.
            if (lastSelectedGender == null || !lastSelectedGender.equals(gender)) {
                lastSelectedGender = gender;
                notifyDataSetChanged();
                // Storing the data after notifying does not change what the Gender row shows,
                // because its options read lastSelectedGender and not this data.
                calculatorItemList.get(position).setData(gender);
            }
        } else {
            calculatorItemList.get(position).setData(gender);
        }
    }

    @Override
    public void onImageItemClick(int listPosition, String value) {
        // Overwrites whatever the row held with the picked image's variable value; listPosition is
        // the outer row index the image adapter was built with.
        calculatorItemList.get(listPosition).setData(value);
    }

    public interface OnItemClick {
        void onItemClick(int listPosition);
    }

    public static class DOBTypeViewHolder extends RecyclerView.ViewHolder {

        Button dateOfBirthBtn;
        /**
         * Holds the last dialog opened from this row; each click on the button replaces it.
         */
        DatePickerDialog picker;

        DOBTypeViewHolder(View itemView) {
            super(itemView);
            dateOfBirthBtn = itemView.findViewById(R.id.date_of_birth_btn);
        }
    }

    public static class GenderTypeViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        RecyclerView genderView;

        GenderTypeViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            genderView = itemView.findViewById(R.id.genderView);
        }
    }

    public static class IMGTypeViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView imagesView;

        IMGTypeViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            imagesView = itemView.findViewById(R.id.imagesView);
        }
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        EditText value_ed;
        /**
         * Holds the watcher now on value_ed, so the next bind can remove it before showing another
         * row's value; it is null before the first bind.
         */
        TextWatcher watcher;


        private CustomViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            value_ed = itemView.findViewById(R.id.value_ed);
        }
    }
}

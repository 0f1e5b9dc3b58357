/*
 * Describes one calculator input row for a form: the label shown, the entered value as text, a
 * viewType number that picks how the row is drawn, and the options a picker row offers. Equality
 * and hashing both depend on label alone, so lists and hash sets find or de-duplicate rows by
 * label whatever value they hold.
 */
package com.galdatro.base.server.entity;

import java.util.List;

/**
 * One input row of a calculator form: its label, the value entered, the kind of view (0 number,
 * 1 date, 2 options, 3 images), and its options. Rows are equal by label.
 */
public class CalculatorDataModel {
    private String label;
    private String data;
    private int viewType;
    private String dependent;
    private List<CalculatorItemListModel> calculatorItemListModels;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getDependent() {
        return dependent;
    }

    public void setDependent(String dependent) {
        this.dependent = dependent;
    }

    public List<CalculatorItemListModel> getCalculatorItemListModels() {
        return calculatorItemListModels;
    }

    public void setCalculatorItemListModels(List<CalculatorItemListModel> calculatorItemListModels) {
        this.calculatorItemListModels = calculatorItemListModels;
    }

    @Override
    public boolean equals(Object obj) {
        // Only this row's label is compared; data, viewType, dependent and the options never take
        // part. A row whose label is null equals no row.
        return obj instanceof CalculatorDataModel && label != null && label.equals(((CalculatorDataModel) obj).label);
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, so equal rows share a hash. A null label
        // hashes to 0.
        return label != null ? label.hashCode() : 0;
    }
}

/*
 * Holds a three-level picker hierarchy: a top-level name, its city list, and for each city a list
 * of area strings. It implements IPickerViewData by returning the name as the picker text.
 */
package com.solmerel.memories.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {

    private String name;
    /**
     * The JSON key is "city" because Gson uses the field name. The getCityList and setCityList
     * accessors do not affect that key.
     */
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }

    /**
     * The picker shows this text, so a null name yields null text.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    /**
     * Each city keeps a name and a plain list of area names, one nesting level below its parent
     * entry.
     */
    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }

}

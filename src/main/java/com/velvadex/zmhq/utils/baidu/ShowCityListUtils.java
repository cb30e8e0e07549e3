/*
 * Shows a province, city and district picker built from the city.json asset. showCityPicker reads
 * the asset as UTF-8, builds three index-aligned lists and hands them to an OptionsPickerView. On
 * selection, the listener maps the chosen indexes back to names for SelectCity. Asset or JSON
 * errors are logged and no picker is shown. One shared instance comes from the synchronized
 * getInstance.
 */
package com.velvadex.zmhq.utils.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Three-level province / city / district picker over assets/city.json, which holds
 * [{"name": province, "city": [{"name": city, "area": [district, ...]}, ...]}, ...].
 */
public class ShowCityListUtils {

    private static final String TAG = "ShowCityListUtils";
    private static final String CITY_FILE = "city.json";
    private static ShowCityListUtils instance;

    public interface SelectCity {
        void select(String op1, String op2, String op3);
    }

    public static synchronized ShowCityListUtils getInstance() {
        if (instance == null) {
            instance = new ShowCityListUtils();
        }
        return instance;
    }

    public void showCityPicker(Context context, final SelectCity selectCity) {
        final List<String> provinces = new ArrayList<>();
        final List<List<String>> cities = new ArrayList<>();
        // cities.get(i) lists the cities of provinces.get(i), and districts.get(i).get(j) lists
        // the districts of that city; the picker and the selection listener both depend on this
        // alignment.
        final List<List<List<String>>> districts = new ArrayList<>();
        try {
            JSONArray provinceArray = new JSONArray(readAsset(context, CITY_FILE));
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject province = provinceArray.getJSONObject(i);
                provinces.add(province.getString("name"));
                List<String> cityNames = new ArrayList<>();
                List<List<String>> cityDistricts = new ArrayList<>();
                // optJSONArray returns null for a missing city or area key, so a province without
                // cities or a city without districts gets an empty list instead of failing.
                JSONArray cityArray = province.optJSONArray("city");
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject city = cityArray.getJSONObject(j);
                    cityNames.add(city.getString("name"));
                    List<String> areaNames = new ArrayList<>();
                    JSONArray areaArray = city.optJSONArray("area");
                    for (int k = 0; areaArray != null && k < areaArray.length(); k++) {
                        areaNames.add(areaArray.getString(k));
                    }
                    cityDistricts.add(areaNames);
                }
                cities.add(cityNames);
                districts.add(cityDistricts);
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "cannot read " + CITY_FILE, e);
            return;
        }

        OptionsPickerView<String> pvOptions = new OptionsPickerView.Builder(context,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String province = get(provinces, options1);
                        // Each level is bounds-checked, so an index past the end yields "" rather
                        // than throwing. For example, indexes 0, 1, 1 pick the first province, its
                        // second city and that city's second district.
                        String city = options1 < cities.size() ? get(cities.get(options1), options2) : "";
                        String district = options1 < districts.size() && options2 < districts.get(options1).size()
                                ? get(districts.get(options1).get(options2), options3) : "";
                        if (selectCity != null) {
                            selectCity.select(province, city, district);
                        }
                    }
                })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(provinces, cities, districts);
        pvOptions.show();
    }

    /**
     * Returns "" for any index outside the list, negative ones included.
     */
    private static String get(List<String> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : "";
    }

    private static String readAsset(Context context, String name) throws IOException {
        InputStream in = context.getAssets().open(name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // Decoding only after every byte has been collected keeps multi-byte UTF-8 characters
            // intact when they straddle two 4096-byte reads.
            return out.toString("UTF-8");
        } finally {
            // finally closes the asset stream even when a read throws.
            in.close();
        }
    }
}

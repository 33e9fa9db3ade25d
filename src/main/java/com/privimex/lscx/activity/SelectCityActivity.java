/*
 * Shows the cities from the asset city.json and returns the tapped one. The file is read and
 * parsed each time the screen opens. The names are listed in the same order as the parsed City
 * objects, so a row's position indexes straight into cities. Back closes the screen without a
 * result.
 */
package com.privimex.lscx.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseSafeActivity;
import com.privimex.lscx.bean.City;
import com.privimex.lscx.utils.ReadAssetsFileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: the cities of the asset city.json; a tap returns RESULT_OK with the City under "city".
 */
public class SelectCityActivity extends BaseSafeActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city_older;
    }

    @Override
    protected void initView() {
        super.initView();
        final List<City> cities = new Gson().fromJson(ReadAssetsFileUtil.getJson(this, "city.json"),
                new TypeToken<List<City>>() {
                }.getType());
        List<String> names = new ArrayList<>();
        // Building names in the order of cities keeps list row i matched to cities.get(i), which
        // the click handler relies on.
        for (City city : cities) names.add(city.getName());
        ListView list = findViewById(R.id.select_city_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("city", cities.get(position)));
            finish();
        });
        findViewById(R.id.select_city_back).setOnClickListener(v -> finish());
    }
}

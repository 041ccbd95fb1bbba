/*
 * Lists countries, lets the user pick one and saves the choice before moving on to registration.
 * onCreate asks the presenter for the list. The country-list callback fills the adapter and keeps
 * the same list in countrys. The single-country callback and item taps both mark one entry as
 * selected and store it in tDicCountry. The continue button reads tDicCountry, saves its English
 * name and a derived id under "country" and "fid" through PlatformInfoXml, then opens
 * RegisterActivity and closes this screen.
 */
package com.pelnozo.proo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnozo.proo.R;
import com.pelnozo.proo.adapter.CountryListAdapter;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.model.CountryInfo;
import com.pelnozo.proo.model.GetCountry;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.TDicCountry;
import com.pelnozo.proo.presenter.CountryPresenter;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.view.CountryListCallback;

import java.util.List;

public class SelectCountryActivity extends BaseMvpActivity<CountryPresenter> implements CountryListCallback {


    @BindView(R.id.rv_country)
    RecyclerView rvCountry;
    @BindView(R.id.tv_continue)
    TextView tvContinue;

    /**
     * countrys is the same list handed to the adapter, so setting the select flag on its items
     * changes the objects the adapter shows. tDicCountry stays null until a country is chosen, and
     * continue refuses to proceed while it is null.
     */
    private CountryListAdapter mAdapter;
    private List<TDicCountry> countrys;
    private TDicCountry tDicCountry;

    @Override
    protected CountryPresenter createPresenter() {
        return new CountryPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
        ButterKnife.bind(this);
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCountry.setLayoutManager(mManager);
        // The list request goes out before setListener creates mAdapter, and both callbacks write
        // to mAdapter.
        mvpPresenter.getCountryList();
        setListener();
    }

    private void setListener() {
        mAdapter = new CountryListAdapter();
        rvCountry.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is bounds-checked against countrys, so a tap before the list has
                // loaded does nothing.
                if (countrys != null && countrys.size() > position) {
                    tDicCountry = countrys.get(position);
                    // Walks the whole list so that exactly one item is flagged. Tapping position 2
                    // of 5 sets item 2 true and the other four false, and each item is pushed back
                    // through setData so its row redraws.
                    for(int i=0; i<countrys.size();i++){
                        TDicCountry data = countrys.get(i);
                        if(i == position){
                            data.setSelect(true);
                        }else {
                            data.setSelect(false);
                        }
                        mAdapter.setData(i,data);
                    }
                }
            }
        });
    }

    @Override
    public void getCountrySuccess(GetCountry getCountry) {
        // Runs only when the response carries a non-empty country name. That name is compared
        // against getCountryEnglish of each loaded entry.
        if (getCountry.getData() != null && !TextUtils.isEmpty(getCountry.getData().getCountry())) {
            String countryEnglish = getCountry.getData().getCountry();
            // If the country list has not arrived yet, countrys is null and nothing is
            // preselected. The outer loop keeps scanning after a match, so when names repeat, the
            // last match becomes tDicCountry.
            if (countrys != null && countrys.size() > 0) {
                for (int i = 0; i < countrys.size(); i++) {
                    if (countryEnglish.equals(countrys.get(i).getCountryEnglish())) {
                        tDicCountry = countrys.get(i);
                        for(int j=0; j<countrys.size();j++){
                            TDicCountry data = countrys.get(j);
                            if(j == i){
                                data.setSelect(true);
                            }else {
                                data.setSelect(false);
                            }
                            mAdapter.setData(j,data);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void getCountryListFail(String msg) {

    }

    @Override
    public void getCountryListSuccess(CountryInfo countryInfo) {
        // An empty or missing list leaves the adapter unchanged. countrys is still assigned
        // whenever getCountry() is non-null.
        if(countryInfo!=null&& countryInfo.getCountry()!=null){
            countrys = countryInfo.getCountry();
            if(countrys!=null&& countrys.size()>0){
                mAdapter.setNewData(countrys);
            }
        }
    }

    @OnClick(R.id.tv_continue)
    public void onClick() {
        if (tDicCountry != null) {
            String countryEnglish = tDicCountry.getCountryEnglish();
            // The saved id is the literal "105" followed by the country number as text. A country
            // number of 7 gives "1057".
            String countryId = "105" + tDicCountry.getCountryNum();
            PlatformInfoXml.saveIfNotEmpty("country", countryEnglish);
            PlatformInfoXml.saveIfNotEmpty("fid", countryId);
            // finish() after startActivity removes this screen from the back stack, so Back from
            // registration does not return here.
            Intent mIntent = new Intent(this, RegisterActivity.class);
            startActivity(mIntent);
            finish();
        }else {
            // With nothing selected, the user gets a toast and stays on this screen.
            ToastUtil.showToast(SelectCountryActivity.this,getString(R.string.select_country), Toast.LENGTH_SHORT);
        }
    }
}

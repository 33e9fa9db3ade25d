/*
 * Collects a contact's name, phone number and relationship type, then submits them in two server
 * steps. A commit click validates the input and starts SafetyPresenter. Its success callback
 * stores a fresh access token and only then starts AddPeoplePresenter, whose result comes back
 * through loadHttpSucess. The public getters expose the values captured at commit time, and the
 * radio-group listener keeps type current.
 */
package com.privimex.lscx.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseSafeActivity;
import com.privimex.lscx.bean.PeopleBean;
import com.privimex.lscx.bean.SafetyBean;
import com.privimex.lscx.presenter.AddPeoplePresenter;
import com.privimex.lscx.presenter.SafetyPresenter;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.RegexUtil;
import com.privimex.lscx.utils.SpUtil;
import com.privimex.lscx.utils.ToastUtil;

public class AddPeopleActivity extends BaseSafeActivity {

    @BindView(R.id.add_people_back)
    ImageView mAddPeopleBack;
    @BindView(R.id.add_people_name)
    EditText mAddPeopleName;
    @BindView(R.id.add_people_phone)
    EditText mAddPeoplePhone;
    @BindView(R.id.add_people_commit)
    Button mAddPeopleCommit;
    @BindView(R.id.add_people_rgp)
    RadioGroup mAddPeopleRgp;
    /**
     * Stays 0 until a radio button is checked, so a group that was never touched submits "other".
     */
    private int type = 0;//0=其他,1=同事,2=家人,3=同学
    private String phone;
    private String name;
    private SafetyPresenter safetyPresenter;
    private AddPeoplePresenter addPeoplePresenter;

    public int getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_people;
    }

    @Override
    protected void initView() {
        super.initView();
        safetyPresenter=new SafetyPresenter(this);
        addPeoplePresenter=new AddPeoplePresenter(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAddPeopleRgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id not listed here leaves type unchanged.
                switch (checkedId) {
                    case R.id.student:
                        type = 3;
                        break;
                    case R.id.other:
                        type = 0;
                        break;
                    case R.id.family:
                        type = 2;
                        break;
                    case R.id.colleague:
                        type = 1;
                        break;
                }
            }
        });
    }

    @OnClick({R.id.add_people_back, R.id.add_people_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_people_back:
                finish();
                break;
            case R.id.add_people_commit:
                // The fields are copied before any request starts, so the getters return this
                // click's values for both server steps.
                name = mAddPeopleName.getText().toString();
                phone = mAddPeoplePhone.getText().toString();
                // An empty name or phone stops here with a toast, and no request is sent.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
                    showToast("请完善联系人信息");
                    break;
                }
                // Only a number that RegexUtil accepts starts the token request; any other number
                // gets a format-error toast.
                if (RegexUtil.isMobileNO(phone)){
                    safetyPresenter.startLoadData();
                }else {
                    showToast("手机号格式错误，请重新输入");
                }
                break;
        }
    }

    @Override
    public void loadDataHttpSucess(String result) {
        // Only return code "1" counts as success. Any other code ends the flow with a generic
        // failure toast, and no contact is added.
        SafetyBean bean= GsonUtil.str2Entity(result,SafetyBean.class);
        if (bean.getReturn_code().equals("1")){
            // The token is saved under "accessToken" before the add request starts, so that step
            // begins only after the token is stored.
            SpUtil.setParam("accessToken", bean.getDatas().getAccessToken());
            addPeoplePresenter.startLoadData();
        }else {
            showToast("请求失败");
        }
    }

    @Override
    public void loadDataFaile(String message) {
        // A failed token request only shows the message; the request is not retried.
        showToast(message);
    }

    public void loadHttpSucess(Object response) {
        // The response must be a PeopleBean; any other type throws ClassCastException.
        PeopleBean bean= (PeopleBean) response;
        // On "1" the screen closes. Otherwise the server's return_msg is shown and the form stays
        // open for another try.
        if (bean.getReturn_code().equals("1")){
            showToast("成功");
            finish();
        }else {
            showToast(bean.getReturn_msg());
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(message);
    }
}

/*
 * Shows the service screen and turns two ViewModel signals into actions: a change to callPhone
 * opens the dialer with the hotline number, and a change to isToMall opens the mall page in
 * WebViewActivity. The ViewModel only flips observable flags, and the fragment registers callbacks
 * in initViewObservable and does the Android work.
 */
package cn.com.elromex.newenergy.ui.service;

import android.content.Intent;
import android.databinding.Observable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.FragmentServiceBinding;
import cn.com.elromex.newenergy.view.webview.WebViewActivity;
import cn.com.elromex.newenergy.viewmodel.service.ServiceViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class ServiceFragment extends BaseFragment<FragmentServiceBinding, ServiceViewModel> {
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听ViewModel内部的uc用于更新数据
        viewModel.uc.callPhone.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //拨打服务热线
                callPhone("4000000000");
            }
        });
        // As with callPhone, the callback ignores the flag's value, so every change, either way,
        // opens the page.
        viewModel.uc.isToMall.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //跳转到商城
                WebViewActivity.loadUrl(getActivity(), "http://mall.example/index.htm", "示例商城");
            }
        });
    }

    /**
     * 服务热线
     */
    public void callPhone(final String phone) {
        // ACTION_DIAL only fills the number into the dialer; the user still has to place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_service;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}

package cn.com.elromex.newenergy.ui.scanning.scanerCode;

import android.os.Bundle;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.AcScanerCodeBinding;
import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * Scans a charger's QR code. The camera and its decoder are a device: what they read is handed
 * to onScanQRCodeSuccess, which looks the charger up.
 */
public class ScanerCodeActivity extends BaseActivity<AcScanerCodeBinding, ScanerCodeViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.ac_scaner_code;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /** The text of a scanned QR code. */
    public void onScanQRCodeSuccess(String result) {
        viewModel.getORCode(result);
    }
}

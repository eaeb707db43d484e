/*
 * Shows a bottom sheet listing banks through ChooseArriveAdapter and reports the bank the user
 * picked. The caller fills the list with setBankList, may preselect a bank with setSelectBank, and
 * registers a ChooseArriveDialogIf. Pressing the close button dismisses the sheet and passes the
 * adapter's single selected item to that callback.
 */
package com.galsalia.zh_mall.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.ChooseArriveAdapter;
import com.galsalia.zh_mall.entity.bank.BankResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选择到账银行 dialog
 */
public class ChooseArriveDialog extends BottomSheetDialog {

    private Button btnClose;
    private RecyclerView recyclerView;
    private View rootView;
    private ChooseArriveAdapter chooseArriveAdapter;
    /**
     * Optional receiver of the chosen bank; while it is unset, closing the dialog reports nothing.
     */
    private ChooseArriveDialogIf chooseArriveDialogIf;

    public ChooseArriveDialog(Context context) {
        super(context);
        initView(context);
        // Must run after initView, because the listener is attached to btnClose, which initView
        // looks up.
        initListener();
    }

    private void initListener() {
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed first and then the adapter's current single selection is
                // handed to the callback, whatever that selection is at the moment of the click.
                dismiss();
                if (chooseArriveDialogIf != null)
                    chooseArriveDialogIf.chooseBank(chooseArriveAdapter.getSingleSelectedItem());
            }
        });
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_arrive, null);
        setContentView(rootView);
        // design_bottom_sheet is the container that BottomSheetDialog wraps around the content
        // view, so its background is made transparent to let the inflated layout's own background
        // show.
        View view = getDelegate().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

        btnClose = (Button) rootView.findViewById(R.id.btn_close);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with an empty list and setBankList later replaces its data.
        chooseArriveAdapter = new ChooseArriveAdapter(context, new ArrayList<>(), R.layout.item_choose_arrive);
        recyclerView.setAdapter(chooseArriveAdapter);
    }

    public ChooseArriveDialogIf getChooseArriveDialogIf() {
        return chooseArriveDialogIf;
    }

    public void setChooseArriveDialogIf(ChooseArriveDialogIf chooseArriveDialogIf) {
        this.chooseArriveDialogIf = chooseArriveDialogIf;
    }

    public void setBankList(List<BankResponse> chooseBanks) {
        chooseArriveAdapter.setData(chooseBanks);
    }

    /**
     * 设置选中的银行
     *
     * @param bankId 银行id
     */
    public void setSelectBank(int bankId) {
        // Linear scan that compares each bank id with bankId and checks every matching index; for
        // example, ids [3, 7, 9] with bankId 7 check index 1. Call it after setBankList, because
        // with empty data nothing is checked.
        for (int i = 0; i < chooseArriveAdapter.getDataAll().size(); i++) {
            if (chooseArriveAdapter.getDataAll().get(i).getId() == bankId) {
                chooseArriveAdapter.setItemChecked(i);
            }
        }
    }

    public interface ChooseArriveDialogIf {
        /**
         * 获取选择的银行
         *
         * @param bankResponse 银行 model 实体类
         */
        void chooseBank(BankResponse bankResponse);
    }
}

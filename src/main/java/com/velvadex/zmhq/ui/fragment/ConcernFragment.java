/*
 * Lists the user's favorites in a swipe-menu list. Each row can be swiped to reveal a remove
 * button, or tapped to open a details screen. bindViews sets up the list and adapter over one
 * shared list and then fetches the favorites. The favorites are fetched again whenever the
 * fragment becomes visible. A successful reply replaces the list contents, and a successful delete
 * drops the swiped row.
 */
package com.velvadex.zmhq.ui.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.velvadex.zmhq.R;
import com.velvadex.zmhq.base.Constants;
import com.velvadex.zmhq.activity.FujinDetailsAct;
import com.velvadex.zmhq.base.BaseFragment;
import com.velvadex.zmhq.base.XutilsHttp;
import com.velvadex.zmhq.bean.FavoriteBean;
import com.velvadex.zmhq.ui.adapter.ConcernAdapter;
import com.velvadex.zmhq.utils.JsonUtil;
import com.velvadex.zmhq.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConcernFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerView;
    Unbinder unbinder;
    private ConcernAdapter adapter;
    /**
     * Created once in bindViews and afterwards only cleared, refilled or trimmed in place, with
     * each change followed by notifyDataSetChanged on the adapter built over it.
     */
    private List<FavoriteBean.DataBean> list;

    /**
     * The menu is closed first, and then the adapter position indexes the shared list to find the
     * address to delete.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int adapterPosition = menuBridge.getAdapterPosition();
            DeleteFavoriteList(list.get(adapterPosition).getAddress(), adapterPosition);
        }
    };
    /**
     * Every row gets a single right-side remove item as tall as the row.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
            deleteItem.setText("     移除     ");
            deleteItem.setTextColor(getResources().getColor(R.color.white));
            deleteItem.setTextSize(15);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setBackgroundColor(getResources().getColor(R.color.main_color));
            rightMenu.addMenuItem(deleteItem);
        }
    };

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.concern_fragment, null);
    }

    @Override
    protected void bindViews(View view) {
        // The unbinder kept here is released in onDestroyView, so bindViews must have run before
        // the view is destroyed.
        unbinder = ButterKnife.bind(this, rootView);
        list = new ArrayList<>();
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layout);
        adapter = new ConcernAdapter(R.layout.item_concern, list);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        //Drawable自定义的
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.custom_divider));
        recyclerView.addItemDecoration(divider);

        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerView.setAdapter(adapter);
        // A tap stores the row's key, type, coordinates and address, together with a fixed radius
        // of 15000, in shared preferences before opening the details activity.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SharedPrefsUtil.putValue(mContext, "BaiDuForwordKey",list.get(position).getKey());
                SharedPrefsUtil.putValue(mContext, "BaiDuForwordType",list.get(position).getType());
                SharedPrefsUtil.putValue(mContext, "BaiDuRadius",15000);
                SharedPrefsUtil.putValue(mContext, "BaiDuLat",list.get(position).getLat());
                SharedPrefsUtil.putValue(mContext, "BaiDuLng",list.get(position).getLng());
                SharedPrefsUtil.putValue(mContext, "BaiDuAddress", list.get(position).getAddress());
                intent2Activity(FujinDetailsAct.class);
            }
        });
        // This is the first load, and onHiddenChanged repeats it later.
        GetlistFavoriteList();

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets recyclerView back to null. A second call on the same unbinder would throw.
        unbinder.unbind();
    }

    private void GetlistFavoriteList() {
        // The shown rows stay until the reply replaces them, and stay if the request fails.
        Map<String, String> map = new HashMap<>();
        // The request carries an empty parameter map.
        XutilsHttp.getInstance().Post(Constants.BaseUrl + "/seed/queryFavoriteList", map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.i("queryFavoriteList", result);
                FavoriteBean favoriteBean = JsonUtil.fromJson(result, FavoriteBean.class);
                // Clearing and refilling keeps the same list instance that the adapter was given.
                list.clear();
                list.addAll(favoriteBean.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String result) {
                // On failure only a toast is shown, and the current rows are kept.
                showToast(mContext.getString(R.string.connect_error));
            }
        }, mContext);
    }

    /**
     * adapterPosition must still be a valid index into list when this method is called, because it
     * is read synchronously here.
     */
    private void DeleteFavoriteList(String address, int adapterPosition) {
        Map<String, String> map = new HashMap<>();
        map.put("address", address);
        // The row's type is sent together with its address to identify which favorite to delete.
        FavoriteBean.DataBean item = list.get(adapterPosition);
        map.put("type", item.getType());
        XutilsHttp.getInstance().Post(Constants.BaseUrl + "/seed/deleteFavorite", map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                // Removes the row swiped, not whatever row its old index points at now.
                list.remove(item);
                adapter.notifyDataSetChanged();
                showToast("已移除关注");
            }

            @Override
            public void onError(String result) {

            }
        }, mContext);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list is fetched again each time the fragment goes from hidden to shown, so rows
        // changed elsewhere appear on return.
        if (!hidden) {
            //不想被覆盖或隐藏时要执行的代码
            GetlistFavoriteList();
        }
    }
}

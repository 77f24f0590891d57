/*
 * Hosts a chat conversation tied to an order: it sets up the chat layout from the routed ChatInfo,
 * adds a location-sending action and checks canChat before each outgoing message. canChat starts
 * false and is changed only in showOrderMap, the presenter's answer to loadChatRelation, so sends
 * are refused until that reply marks the chat open. Bus events drive the rest: tag 1011 sends a
 * picked place as a custom message, 6005 offers the installed map apps for a tapped location, and
 * 6006 loads an order and opens its edit page. Order status results are passed on over tag 6009 as
 * a DialBean.
 */
package com.st.main.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import javax.inject.Inject;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import app.prefs.UserCache;
import app.di2.AppComponent;
import app.presenter.OrderDetailPresenter;
import app.ui.view.OrderDetailView;
import app.login.MapUtils;
import app.di.DaggerActivityComponent;
import com.app.ui.widget.dialog.loading.LoadingDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.st.main.R;
import com.st.main.databinding.MainFragmentChatBinding;
import com.st.publiclib.base.BaseFragment;
import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.response.main.AddressBean;
import com.st.publiclib.bean.response.order.DialBean;
import com.st.publiclib.bean.response.order.OrderDetailBean;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 聊天
 */
@Route(path = "/main/chatFragment")
public class ChatFragment extends BaseFragment<MainFragmentChatBinding>  implements OrderDetailView {

    /**
     * Filled in setupActivityComponent, which must run before onCreate2, because onCreate2 calls
     * loadChatRelation on it.
     */
    @Inject
    public OrderDetailPresenter presenter;

    /**
     * chatInfo, orderId and modify are route parameters; chatInfo's id is the key passed to
     * loadChatRelation.
     */
    @Autowired
    public ChatInfo chatInfo;
    @Autowired
    public int orderId;
    /**
     * When true, showOrderStatus puts orderId into the DialBean it posts; when false, orderId is
     * not sent on.
     */
    @Autowired
    public boolean modify;

    /**
     * Gate for both send paths (sendChatMessage and sendLocation); only showOrderMap changes it.
     */
    public boolean canChat = false;

    /**
     * Handles a pick from the chooseMapApp menu. The label at index i must match one of the strings added
     * in chooseMapApp exactly, or nothing opens. Reads the cached service address, so that address must be
     * set before a map is chosen.
     */
    private void openMapApp(AddressBean popupViewTag, List listData, int i, String s) {

        ServiceAddressBean serviceAddressBean = UserCache.getInstance().getServiceAddress();
        // Both points are converted up front, though only the Baidu branch reads the results; the
        // arguments go in longitude, latitude order.
        double[] latlng = MapUtils.transformCoords(serviceAddressBean.getLongitude(),serviceAddressBean.getLatitude());
        double[] targetlatlng = MapUtils.transformCoords(popupViewTag.getMyLng(),popupViewTag.getMyLat());

        // Index i counts over listData in the order chooseMapApp filled it, so the label, not the
        // position, picks the app.
        if(listData.get(i).equals("高德地图")){
            
            // Gaode and Tencent get the raw cached and message coordinates, latitude first.
            MapUtils.openGaodeMap(context,serviceAddressBean.getLatitude(),serviceAddressBean.getLongitude(),
                    "我的位置",popupViewTag.getMyLat(),popupViewTag.getMyLng(),"终点");
        }else if(listData.get(i).equals("百度地图")){

            // Passed in the same latitude-then-longitude order as the other branches, so index 1
            // of each converted pair is used as latitude and index 0 as longitude.
            MapUtils.openBaiduMap(context,latlng[1],latlng[0],"我的位置",
                    targetlatlng[1],targetlatlng[0],"终点");
        }else if(listData.get(i).equals("腾讯地图")){
            MapUtils.openTencentMap(context,serviceAddressBean.getLatitude(),serviceAddressBean.getLongitude(),
                    "我的位置",popupViewTag.getMyLat(),popupViewTag.getMyLng(),"终点");
        }
    }

    @Override
    public MainFragmentChatBinding getPresenter() {
        // Returns a newly inflated view binding for the chat layout.
        return MainFragmentChatBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection has to come first; attachView is called on the presenter field that it fills.
        DaggerActivityComponent.builder().setAppModule(appComponent).build().injectChatFragment(this);
        /*依附Vo*/
        presenter.attachView(this, this);
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {

        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).init();

        // The layout's own title bar is hidden; its default setup then receives the routed
        // conversation.
        binding.chatLayout.getTitleBar().setVisibility(View.GONE);
        binding.chatLayout.initDefault();
        binding.chatLayout.setChatInfo(chatInfo);
        final InputLayout inputLayout = binding.chatLayout.getInputLayout();
        // File sending is turned off; the location action added below is the extra action offered
        // instead.
        inputLayout.disableSendFileAction(true);

        InputMoreActionUnit locationAction = new InputMoreActionUnit();
        locationAction.setIconResId(R.drawable.public_mine_location_ic);
        locationAction.setTitleId(R.string.main_text_86);
        locationAction.setOnClickListener(locationAction.new OnActionClickListener() {
            @Override
            public void onClick() {
                ARouter.getInstance().build("/main/selectLocationActivity").navigation();
            }
        });
        // Text from the input bar goes through the handler set next, so sendChatMessage applies
        // the canChat check before anything is sent.
        inputLayout.addAction(locationAction);

        /*消息回调 自定义处理*/
        inputLayout.setMessageHandler(message -> sendChatMessage(message));
        binding.chatLayout.getMessageLayout().setAvatarRadius(88);

        // The reply arrives in showOrderMap; until it sets canChat to true, every send shows the
        // order-ended toast.
        presenter.loadChatRelation(chatInfo.getId());

    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Leaves the conversation when the fragment is destroyed, if the layout exists.
        if(binding.chatLayout != null){
            binding.chatLayout.exitChat();
        }
    }

    @Override
    public void setListener() {
        binding.chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo info) {
                // The pop menu is given the clicked position less one, together with the message
                // and its view.
                binding.chatLayout.getMessageLayout().showItemPopMenu(position - 1,info,view);
            }

            // Taps on avatars are ignored.
            @Override
            public void onUserIconClick(View view, int position, MessageInfo info) {

            }
        });

    }

    /********************************************事*****件*****总*****线*****************************************************************/

    //    选择地址后发送位置消息
    @BusUtils.Bus(tag = "1011")
    public void sendLocation(PoiItem bean){

        // Same check and toast text as sendChatMessage, since this path calls sendMessage
        // directly.
        if(!canChat){
            ToastUtils.showShort("订单已结束，无法发送消息，如有疑问请联系在线客服");
            return;
        }

        AddressBean addressBean = new AddressBean();
        // Example: title "A" and snippet "B" give locInfo "[位置信息：A(B)]".
        addressBean.setLocInfo("[位置信息："+bean.getTitle()+"("+bean.getSnippet()+")]");
        addressBean.setMyLat(bean.getLatLonPoint().getLatitude());
        addressBean.setMyLng(bean.getLatLonPoint().getLongitude());
        // The AddressBean is sent as JSON in a custom message, with the snippet as the second
        // argument; chooseMapApp later receives an AddressBean carrying these coordinates.
        final MessageInfo info = MessageInfoUtil.buildCustomMessage(new Gson().toJson(addressBean),bean.getSnippet(),null);
        binding.chatLayout.sendMessage(info, false);
    }

    //    点击地址跳转到地图
    @BusUtils.Bus(tag = "6005")
    public void chooseMapApp(AddressBean destination){

        // Entries are added in a fixed order, Gaode, Baidu, Tencent, counting only installed apps.
        // Example: with only Baidu and Tencent installed, popup index 0 is 百度地图 and index 1 is
        // 腾讯地图.
        List listData = new ArrayList();
        if(MapUtils.isGaodeMapInstalled()){listData.add("高德地图");}
        if(MapUtils.isBaiduMapInstalled()){listData.add("百度地图");}
        if(MapUtils.isTencentMapInstalled()){listData.add("腾讯地图");}

        // With no map app installed, a toast is shown and no popup opens.
        if(listData.size() == 0){
            ToastUtils.showShort("您当前手机未安装导航软件");
        }else{

            XPopup.Builder builder = new XPopup.Builder(context);

            String[] strItems = new String[listData.size()];
            // The raw list holds only Strings, so this cast to String[] holds; XPopup's list needs
            // an array.
            strItems = (String[]) listData.toArray(strItems);
            /*打开地图*/
            builder.asCenterList("", strItems, (i, s) -> openMapApp(destination,listData,i,s)).show();

        }
    }

    /********************************************接*****口*****事*****件*****************************************************************/
    //    加载订单详情
    @BusUtils.Bus(tag = "6006")
    public void openOrderEdit(int orderId){

        // loadingDialog is created here and dismissed in showOrderDetail, so that callback expects
        // openOrderEdit to have run first.
        LoadingDialog.TypeDialogBuilder dialogBuilder = new LoadingDialog.TypeDialogBuilder(context);
        // The dialog stays open until the presenter answers in showOrderDetail.
        dialogBuilder.setType(1);
        (loadingDialog = dialogBuilder.build()).show();

        presenter.loadOrderDetail(orderId);
    }

    @Override
    public void showOrderDetail(OrderDetailBean bean,int orderId) {

        loadingDialog.dismiss();

        // The orderId given to openOrderEdit comes back here and is sent on.
        ARouter.getInstance().build("/order/upadateOrderActivity")
                .withParcelable("detailBean",bean.getDetail())
                .withInt("orderId", orderId)
                .withBoolean("isChat",true)
                .navigation();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message that is playing when the fragment leaves the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    /**
     * Builds a DialBean from the status and phone number and posts it on tag 6009.
     */
    @Override
    public void showOrderStatus(String status, String numbering) {
        DialBean dialBean = new DialBean();
        // TextUtils.isEmpty is true for both null and "", so either one becomes an empty phone
        // number.
        if(TextUtils.isEmpty(numbering)){
            dialBean.setPhoneNumber("");
        }else{
            dialBean.setPhoneNumber(numbering);
        }

        if(modify){
            dialBean.setModify(true);
            // orderId comes from the route parameter, and is set only in the modify case.
            dialBean.setOrderId(orderId);
        }else{
            dialBean.setModify(false);
        }
        dialBean.setValue(status);
        BusUtils.post("6009",dialBean);
    }

    @Override
    public void showOrderMap(Map res) {

        // A null or empty map is ignored, leaving canChat at its previous value.
        if(ObjectUtils.isNotEmpty(res)){

            // Parsing the toString form means both 1 and 1.0 compare equal to 1; a missing key
            // would fail here.
            Double canChat = Double.parseDouble(res.get("canChat").toString());
            // Any value other than 0 or 1 leaves canChat as it was.
            if(canChat == 1){
                this.canChat = true;

                // A non-zero id loads the order with the id cut to int (for example "123.0"
                // becomes 123), plus the phone value from the same map; an id of 0 instead posts
                // the service number string as the DialBean value.
                Double orderId = Double.parseDouble(res.get("orderId").toString());
                if(orderId == 0){

                    DialBean dialBean = new DialBean();
                    dialBean.setModify(false);
                    dialBean.setPhoneNumber("");
                    dialBean.setValue(StringUtils.getString(R.string.public_service_number));
                    BusUtils.post("6009",dialBean);

                }else{

                    /*订单有效*/
                    presenter.loadOrderInfo((int)Double.parseDouble(res.get("orderId").toString()),res.get("phone").toString());
                }
            }else if(canChat == 0){
                this.canChat = false;
            }
        }
    }

    /********************************************聊*****天*****配*****置*****************************************************************/
    /*发送消息拦截*/
    private void sendChatMessage(MessageInfo info){
        // Messages typed while canChat is false are dropped after the toast; nothing is queued for
        // later.
        if(canChat){
            binding.chatLayout.sendMessage(info, false);
        }else{
            ToastUtils.showShort("订单已结束，无法发送消息，如有疑问请联系在线客服");
        }
    }

}

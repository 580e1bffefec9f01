package com.example.qytx_lib;

public final class R {
    public static final class style {
        public static final int AppBaseTheme = 0x7f0a0000;
        public static final int AppTheme = 0x7f0a0001;
        public static final int CustomDialog = 0x7f0a00a7;
        public static final int qytx_MyDialog = 0x7f0a0132;
        public static final int qytx_Transparent = 0x7f0a0133;
        public static final int qytx_popwindow_anim_style = 0x7f0a0134;
    }
    public static final class string {
        public static final int action_settings = 0x7f07003e;
        public static final int app_name = 0x7f070033;
        public static final int hello_world = 0x7f070047;
    }
    public static final class layout {
        public static final int qy_amountitem = 0x7f040025;
        public static final int qy_float_view = 0x7f040026;
        public static final int qy_payitem = 0x7f040027;
        public static final int qyexitdialog = 0x7f040028;
        public static final int qyflatpay = 0x7f040029;
        public static final int qyflatpay_portrait = 0x7f04002a;
        public static final int qyitemcountlist = 0x7f04002b;
        public static final int qylogin_main = 0x7f04002c;
        public static final int qyloginbase = 0x7f04002d;
        public static final int qylogindialog = 0x7f04002e;
        public static final int qypay = 0x7f04002f;
        public static final int qypay_portrait = 0x7f040030;
        public static final int qyphoneregister = 0x7f040031;
        public static final int qypopwindow = 0x7f040032;
        public static final int qyrecharge_result = 0x7f040033;
        public static final int qyrechargewebview = 0x7f040034;
        public static final int qyupdatedialog = 0x7f040035;
        public static final int qyuserinfo = 0x7f040036;
        public static final int qyuserregiseter = 0x7f040037;
    }
    public static final class id {
        public static final int TextView = 0x7f0d00a3;
        public static final int btptb = 0x7f0d00b0;
        public static final int button_cancel = 0x7f0d00af;
        public static final int button_updata = 0x7f0d00c0;
        public static final int cardgrid = 0x7f0d009f;
        public static final int dialog_cancel = 0x7f0d0095;
        public static final int dialog_exit = 0x7f0d0096;
        public static final int float_view = 0x7f0d008f;
        public static final int float_view_icon_imageView = 0x7f0d0090;
        public static final int iphoneback = 0x7f0d00c1;
        public static final int ivclose = 0x7f0d00c2;
        public static final int linear = 0x7f0d0094;
        public static final int linearl = 0x7f0d00a2;
        public static final int ll_menu = 0x7f0d0089;
        public static final int login_text = 0x7f0d00ae;
        public static final int next_button_updata = 0x7f0d00bf;
        public static final int payamount = 0x7f0d0088;
        public static final int payimage = 0x7f0d0092;
        public static final int payli = 0x7f0d0091;
        public static final int payname = 0x7f0d0093;
        public static final int pop = 0x7f0d00a4;
        public static final int poplist = 0x7f0d00b9;
        public static final int qy_backiv = 0x7f0d0097;
        public static final int qy_btcode = 0x7f0d00b5;
        public static final int qy_edit_code = 0x7f0d00b4;
        public static final int qy_edit_phone = 0x7f0d00b3;
        public static final int qy_edit_pwd = 0x7f0d00a8;
        public static final int qy_edit_rgpwd = 0x7f0d00c5;
        public static final int qy_edit_user = 0x7f0d00a5;
        public static final int qy_editrg_user = 0x7f0d00c4;
        public static final int qy_forgetpassword = 0x7f0d00a9;
        public static final int qy_ivback = 0x7f0d00b2;
        public static final int qy_login = 0x7f0d00aa;
        public static final int qy_phonemsg = 0x7f0d00b8;
        public static final int qy_phoneregister = 0x7f0d00b7;
        public static final int qy_phonerregister = 0x7f0d00ab;
        public static final int qy_phonetv = 0x7f0d00c9;
        public static final int qy_userlist = 0x7f0d00a6;
        public static final int qy_usermsg = 0x7f0d00c8;
        public static final int qy_userregiseter_bt = 0x7f0d00c7;
        public static final int qy_userregister = 0x7f0d00ac;
        public static final int qyactivity = 0x7f0d009e;
        public static final int qycontent = 0x7f0d00ad;
        public static final int qyetsum = 0x7f0d009a;
        public static final int qyflatpaymoney = 0x7f0d0099;
        public static final int result = 0x7f0d00ba;
        public static final int result_updata = 0x7f0d00be;
        public static final int resultbutton = 0x7f0d00bb;
        public static final int rewardgrid = 0x7f0d009d;
        public static final int termsofservice = 0x7f0d00b6;
        public static final int tv_account = 0x7f0d008a;
        public static final int tv_fudian = 0x7f0d008e;
        public static final int tv_kefu = 0x7f0d008b;
        public static final int tv_libao = 0x7f0d008c;
        public static final int tv_tuijian = 0x7f0d008d;
        public static final int tvamount = 0x7f0d00b1;
        public static final int tviphone = 0x7f0d00a1;
        public static final int tvptamount = 0x7f0d009c;
        public static final int tvqq = 0x7f0d00a0;
        public static final int user_icon = 0x7f0d009b;
        public static final int user_pwd = 0x7f0d00a7;
        public static final int usernametv = 0x7f0d0098;
        public static final int userr_icon = 0x7f0d00c3;
        public static final int userr_pwd = 0x7f0d00c6;
        public static final int web_backbtn = 0x7f0d00bc;
        public static final int webview = 0x7f0d00bd;
    }
    public static final class drawable {
        public static final int ic_launcher = 0x7f020062;
        public static final int qy_alipay = 0x7f020082;
        public static final int qy_back = 0x7f020083;
        public static final int qy_checkbox = 0x7f020084;
        public static final int qy_close = 0x7f020085;
        public static final int qy_credit = 0x7f020086;
        public static final int qy_deposit = 0x7f020087;
        public static final int qy_float_logo = 0x7f020088;
        public static final int qy_floatleft = 0x7f020089;
        public static final int qy_floatleftr = 0x7f02008a;
        public static final int qy_floatlogo = 0x7f02008b;
        public static final int qy_floatright = 0x7f02008c;
        public static final int qy_floatrightr = 0x7f02008d;
        public static final int qy_fudian = 0x7f02008e;
        public static final int qy_kefur = 0x7f02008f;
        public static final int qy_kefut = 0x7f020090;
        public static final int qy_libaor = 0x7f020091;
        public static final int qy_libaot = 0x7f020092;
        public static final int qy_login_up = 0x7f020093;
        public static final int qy_loginimg = 0x7f020094;
        public static final int qy_logintip = 0x7f020095;
        public static final int qy_ptb = 0x7f020096;
        public static final int qy_pya = 0x7f020097;
        public static final int qy_pyb = 0x7f020098;
        public static final int qy_tuijian = 0x7f020099;
        public static final int qy_user = 0x7f02009a;
        public static final int qy_wechat = 0x7f02009b;
        public static final int qyblues_btn_style = 0x7f02009c;
        public static final int qydialog = 0x7f02009d;
        public static final int qyeditlogin = 0x7f02009e;
        public static final int qyfloat_bg = 0x7f02009f;
        public static final int qygraynessrect_gray = 0x7f0200a0;
        public static final int qygreenrect_codegray = 0x7f0200a1;
        public static final int qygreenrect_gray = 0x7f0200a2;
        public static final int qyloginb = 0x7f0200a3;
        public static final int qyorange_btn_style = 0x7f0200a4;
        public static final int qyorangerect_gray = 0x7f0200a5;
        public static final int qyrecharge_result_style = 0x7f0200a6;
        public static final int qywhite_bg_buttom_more_count = 0x7f0200a7;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f0b0041;
        public static final int activity_vertical_margin = 0x7f0b0042;
    }
    public static final class color {
        public static final int qyfont_black = 0x7f080034;
        public static final int qyfont_orange = 0x7f080035;
        public static final int qyfont_white = 0x7f080036;
        public static final int qyfontgrey_black = 0x7f080037;
        public static final int qyother = 0x7f080038;
        public static final int qytransparent_background = 0x7f080039;
    }
}

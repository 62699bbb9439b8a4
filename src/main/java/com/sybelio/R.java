package com.sybelio;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131034145;
        public static int green = 2131034217;
        public static int mtrl_textinput_default_box_stroke_color = 2131034838;
        public static int red = 2131034853;
        public static int theme = 2131034866;
        public static int white = 2131034869;

        private color() {}
    }

    public static final class drawable {
        public static int adds = 2131165303;
        public static int back_arrow = 2131165306;
        public static int button_back = 2131165315;
        public static int buy = 2131165316;
        public static int chart = 2131165317;
        public static int forward_arrow = 2131165342;
        public static int fund = 2131165343;
        public static int game_back = 2131165344;
        public static int home = 2131165347;
        public static int logo = 2131165366;
        public static int man = 2131165378;
        public static int medal = 2131165389;
        public static int menu = 2131165390;
        public static int minus = 2131165391;
        public static int name = 2131165429;
        public static int out = 2131165444;
        public static int passbook = 2131165445;
        public static int phone = 2131165446;
        public static int play_back = 2131165447;
        public static int refresh = 2131165448;
        public static int share = 2131165449;
        public static int target = 2131165450;
        public static int time = 2131165452;
        public static int trophy = 2131165455;
        public static int wallet = 2131165456;
        public static int withdraw = 2131165457;

        private drawable() {}
    }

    public static final class id {
        public static int amount = 2131230798;
        public static int autoCompleteTextView = 2131230808;
        public static int banner = 2131230811;
        public static int btSubmit = 2131230823;
        public static int btSubmitFinal = 2131230824;
        public static int btnAdd = 2131230825;
        public static int btnFrPlay = 2131230826;
        public static int btnGutti = 2131230827;
        public static int btnLogin = 2131230828;
        public static int btnSearch = 2131230829;
        public static int btnSign = 2131230830;
        public static int btnSignUp = 2131230831;
        public static int btnSrPlay = 2131230832;
        public static int btnSubmit = 2131230833;
        public static int btnWhatsapp = 2131230834;
        public static int btnWithdraw = 2131230835;
        public static int cvHousing = 2131230875;
        public static int cvNumber = 2131230876;
        public static int drawerLayout = 2131230906;
        public static int etAmount = 2131230921;
        public static int etEndDate = 2131230922;
        public static int etMobile = 2131230923;
        public static int etName = 2131230924;
        public static int etPassword = 2131230925;
        public static int etPoints = 2131230926;
        public static int etStartDate = 2131230927;
        public static int fabRefresh = 2131230931;
        public static int flipper = 2131230944;
        public static int game = 2131230950;
        public static int gameRate = 2131230951;
        public static int gridView = 2131230957;
        public static int guessHistory = 2131230961;
        public static int home = 2131230965;
        public static int ivChart = 2131230984;
        public static int ivDelete = 2131230985;
        public static int ivMenu = 2131230986;
        public static int list = 2131230998;
        public static int llGame = 2131231001;
        public static int llPlay = 2131231002;
        public static int llWallet = 2131231003;
        public static int logo = 2131231004;
        public static int logout = 2131231005;
        public static int navmenu = 2131231073;
        public static int playHistory = 2131231103;
        public static int profile = 2131231107;
        public static int rbClose = 2131231112;
        public static int rbFr = 2131231113;
        public static int rbOpen = 2131231114;
        public static int rbSr = 2131231115;
        public static int recyclerView = 2131231117;
        public static int remark = 2131231118;
        public static int rvMain = 2131231126;
        public static int rvRates = 2131231127;
        public static int share = 2131231165;
        public static int swipeContainer = 2131231204;
        public static int titleToolbar = 2131231238;
        public static int tol = 2131231241;
        public static int toolbar = 2131231242;
        public static int totalPt = 2131231245;
        public static int tvAdd = 2131231255;
        public static int tvAmount = 2131231256;
        public static int tvContact = 2131231257;
        public static int tvDate = 2131231258;
        public static int tvEnding = 2131231259;
        public static int tvForgot = 2131231260;
        public static int tvFr = 2131231261;
        public static int tvFrResult = 2131231262;
        public static int tvFrResultTime = 2131231263;
        public static int tvFrTime = 2131231264;
        public static int tvGameName = 2131231265;
        public static int tvGameType = 2131231266;
        public static int tvHousing = 2131231267;
        public static int tvLogin = 2131231268;
        public static int tvMobile = 2131231269;
        public static int tvName = 2131231270;
        public static int tvNumber = 2131231271;
        public static int tvPhone = 2131231272;
        public static int tvPoint = 2131231273;
        public static int tvRate = 2131231274;
        public static int tvRemark = 2131231275;
        public static int tvS = 2131231276;
        public static int tvSign = 2131231277;
        public static int tvSr = 2131231278;
        public static int tvSrResult = 2131231279;
        public static int tvSrResultTime = 2131231280;
        public static int tvSrTime = 2131231281;
        public static int tvTicket = 2131231282;
        public static int tvTime = 2131231283;
        public static int tvWallet = 2131231284;
        public static int tvWinPoint = 2131231285;
        public static int tvname = 2131231286;
        public static int wallet = 2131231301;
        public static int winHistory = 2131231304;
        public static int withdrawTime = 2131231307;

        private id() {}
    }

    public static final class layout {
        public static int activity_bids = 2131427356;
        public static int activity_chart = 2131427357;
        public static int activity_deposit = 2131427358;
        public static int activity_guess = 2131427359;
        public static int activity_gutti = 2131427360;
        public static int activity_he = 2131427361;
        public static int activity_home = 2131427362;
        public static int activity_login = 2131427363;
        public static int activity_main = 2131427364;
        public static int activity_profile = 2131427365;
        public static int activity_rates = 2131427366;
        public static int activity_select_game = 2131427367;
        public static int activity_sign = 2131427368;
        public static int activity_sn = 2131427369;
        public static int activity_wallet = 2131427371;
        public static int activity_wins = 2131427372;
        public static int activity_withdraw = 2131427373;
        public static int bid_design = 2131427374;
        public static int chart_design = 2131427375;
        public static int guess_design = 2131427392;
        public static int main_design = 2131427400;
        public static int navheader = 2131427447;
        public static int play_design = 2131427454;
        public static int rate_design = 2131427455;
        public static int wallet_design = 2131427460;
        public static int win_design = 2131427461;

        private layout() {}
    }

    public static final class menu {
        public static int index_menu = 2131558400;

        private menu() {}
    }

    public static final class string {
        public static int add_fund = 2131755035;
        public static int already_have_an_account = 2131755036;
        public static int app_name = 2131755038;
        public static int create_account = 2131755075;
        public static int default_web_client_id = 2131755076;
        public static int don_t_have_an_account = 2131755077;
        public static int gcm_defaultSenderId = 2131755084;
        public static int google_api_key = 2131755085;
        public static int google_app_id = 2131755086;
        public static int google_crash_reporting_api_key = 2131755087;
        public static int google_storage_bucket = 2131755088;
        public static int login = 2131755092;
        public static int mobile_number = 2131755130;
        public static int name = 2131755193;
        public static int password = 2131755194;
        public static int play_now = 2131755200;
        public static int please_sign_in_to_continue = 2131755201;
        public static int project_id = 2131755202;
        public static int sign_up = 2131755209;
        public static int time_out = 2131755211;
        public static int withdraw = 2131755212;

        private string() {}
    }

    public static final class style {
        public static int Base_Theme_SybeLio = 2131820631;
        public static int Theme_SybeLio = 2131821087;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;

        private xml() {}
    }
}

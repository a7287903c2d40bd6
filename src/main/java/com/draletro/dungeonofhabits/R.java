package com.draletro.dungeonofhabits;

public final class R {

    public static final class anim {
        public static int fade_in = 2130771996;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int blue = 2131034146;
        public static int bottom_nav_selector = 2131034147;
        public static int dark_gray = 2131034162;
        public static int drawer_item_text = 2131034205;
        public static int gray = 2131034210;
        public static int green = 2131034211;
        public static int ic_launcher_background = 2131034214;
        public static int orange = 2131034871;
        public static int purple_200 = 2131034880;
        public static int purple_500 = 2131034881;
        public static int purple_700 = 2131034882;
        public static int red = 2131034883;
        public static int teal_200 = 2131034896;
        public static int teal_700 = 2131034897;
        public static int transparent = 2131034900;
        public static int white = 2131034901;

        private color() {
        }
    }

    public static final class dimen {
        public static int page_margin = 2131100443;
        public static int page_offset = 2131100444;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int _0250509_0610_dungeon_crossroads_dilemma_simple_compose_01jts2hs01eqpt29h64bp3khfh = 2131165225;
        public static int _e27e31b1_a055_4693_adc1_4f82ea3c6127 = 2131165226;
        public static int angel_idle = 2131165306;
        public static int angel_victory = 2131165307;
        public static int archer_idle = 2131165308;
        public static int archer_victory = 2131165309;
        public static int arrow_back_ios_new_32dp_e8eaed_fill0_wght400_grad0_opsz40 = 2131165310;
        public static int atk = 2131165311;
        public static int battle = 2131165314;
        public static int big_hp = 2131165315;
        public static int coin = 2131165324;
        public static int def = 2131165325;
        public static int dragonewt_idle = 2131165331;
        public static int dragonewt_victory = 2131165332;
        public static int exp = 2131165333;
        public static int forgot = 2131165334;
        public static int fox = 2131165335;
        public static int gemini_generated_image_opewa8opewa8opew = 2131165336;
        public static int gradient_background = 2131165337;
        public static int ic_dailies = 2131165347;
        public static int ic_delete = 2131165348;
        public static int ic_done = 2131165349;
        public static int ic_edit = 2131165350;
        public static int ic_home = 2131165351;
        public static int ic_inventory = 2131165352;
        public static int ic_launcher_background = 2131165354;
        public static int ic_launcher_foreground = 2131165355;
        public static int ic_logout = 2131165356;
        public static int ic_person = 2131165364;
        public static int ic_settings = 2131165366;
        public static int ic_task = 2131165367;
        public static int image_1 = 2131165368;
        public static int medium_hp = 2131165391;
        public static int menu_24dp_e8eaed_fill0_wght400_grad0_opsz24 = 2131165392;
        public static int menu_48dp_e8eaed_fill0_wght400_grad0_opsz48 = 2131165393;
        public static int pig = 2131165445;
        public static int rogue_idle = 2131165446;
        public static int rogue_victory = 2131165447;
        public static int scorpion = 2131165448;
        public static int slime = 2131165449;
        public static int small_hp = 2131165450;
        public static int squirrel = 2131165451;
        public static int store = 2131165452;
        public static int storefront_24dp_e8eaed_fill0_wght400_grad0_opsz24 = 2131165453;
        public static int turtle = 2131165457;
        public static int untitled_design = 2131165458;
        public static int untitled_design_removebg_preview = 2131165459;
        public static int warrior_idle = 2131165460;
        public static int warrior_victory = 2131165461;
        public static int wizard_idle = 2131165462;
        public static int wizard_victory = 2131165463;

        private drawable() {
        }
    }

    public static final class font {
        public static int caesar = 2131230720;

        private font() {
        }
    }

    public static final class id {
        public static int ATK = 2131296257;
        public static int DEF = 2131296261;
        public static int EXPLayout = 2131296262;
        public static int HP = 2131296264;
        public static int bottom_app_bar = 2131296357;
        public static int bottom_nav = 2131296358;
        public static int btnAdd = 2131296363;
        public static int btn_buy = 2131296364;
        public static int btn_use = 2131296365;
        public static int characterImage = 2131296379;
        public static int characterName = 2131296380;
        public static int characterPager = 2131296381;
        public static int dailyRecyclerView = 2131296408;
        public static int date_input = 2131296409;
        public static int deleteBtn = 2131296415;
        public static int drawerTitle = 2131296439;
        public static int editBtn = 2131296446;
        public static int emailEditText = 2131296450;
        public static int emailTextInputLayout = 2131296451;
        public static int fab_add = 2131296461;
        public static int forgorbtn = 2131296476;
        public static int goldAmount = 2131296482;
        public static int goldIcon = 2131296483;
        public static int imageView = 2131296504;
        public static int imageView2 = 2131296505;
        public static int imageView3 = 2131296506;
        public static int imageView4 = 2131296507;
        public static int imageView5 = 2131296508;
        public static int imageView6 = 2131296509;
        public static int imageView7 = 2131296510;
        public static int inputTitle = 2131296515;
        public static int inventory_recycler = 2131296516;
        public static int item_icon = 2131296520;
        public static int item_name = 2131296521;
        public static int item_price = 2131296522;
        public static int item_quantity = 2131296523;
        public static int loginbtn = 2131296537;
        public static int main = 2131296539;
        public static int main_fragment_container = 2131296540;
        public static int markDoneBtn = 2131296541;
        public static int menu_button = 2131296567;
        public static int nav_dailies = 2131296602;
        public static int nav_inventory = 2131296603;
        public static int nav_logout = 2131296604;
        public static int nav_profile = 2131296605;
        public static int nav_shop = 2131296606;
        public static int nav_tasks = 2131296607;
        public static int nav_view = 2131296608;
        public static int passwordEditText = 2131296653;
        public static int petEditText = 2131296659;
        public static int petImage = 2131296660;
        public static int petPager = 2131296661;
        public static int radioDifficulty = 2131296669;
        public static int radioEasy = 2131296670;
        public static int radioHard = 2131296671;
        public static int radioMedium = 2131296672;
        public static int registerbtn = 2131296675;
        public static int repeatEditText = 2131296676;
        public static int repeatInputLayout = 2131296677;
        public static int selectbtn = 2131296707;
        public static int shop_recycler = 2131296712;
        public static int species = 2131296728;
        public static int statsCard = 2131296745;
        public static int statsText = 2131296746;
        public static int taskCard = 2131296768;
        public static int taskDeadline = 2131296769;
        public static int taskDifficulty = 2131296770;
        public static int taskRecyclerView = 2131296771;
        public static int taskTitle = 2131296772;
        public static int textInputLayout3 = 2131296776;
        public static int textInputLayout4 = 2131296777;
        public static int textView = 2131296782;
        public static int textView2 = 2131296783;
        public static int textView3 = 2131296784;
        public static int top_container = 2131296801;
        public static int tv_gold = 2131296814;
        public static int usernameEditText = 2131296820;
        public static int xpAmount = 2131296841;
        public static int xpIcon = 2131296842;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_add_task = 2131492892;
        public static int activity_battle = 2131492893;
        public static int activity_character = 2131492894;
        public static int activity_forgor = 2131492895;
        public static int activity_inventory = 2131492896;
        public static int activity_login = 2131492897;
        public static int activity_main = 2131492898;
        public static int activity_pet = 2131492899;
        public static int activity_profile = 2131492900;
        public static int activity_register = 2131492901;
        public static int activity_shop = 2131492902;
        public static int activity_splash = 2131492903;
        public static int character_item = 2131492904;
        public static int fragment_daily = 2131492921;
        public static int fragment_task = 2131492922;
        public static int inventory_item = 2131492925;
        public static int nav_header = 2131492977;
        public static int pet_item = 2131492984;
        public static int shop_item = 2131492988;
        public static int task_item = 2131492990;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_bar_menu = 2131623936;
        public static int drawer_menu = 2131623937;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class string {
        public static int Hint = 2131820544;
        public static int _0 = 2131820545;
        public static int add_task = 2131820573;
        public static int app_name = 2131820575;
        public static int back = 2131820577;
        public static int battle = 2131820578;
        public static int begin = 2131820579;
        public static int character = 2131820593;
        public static int character_image = 2131820597;
        public static int character_name_placeholder = 2131820598;
        public static int choose_character = 2131820599;
        public static int choose_pet = 2131820600;
        public static int coin = 2131820602;
        public static int confirm = 2131820603;
        public static int dailies = 2131820604;
        public static int delete = 2131820605;
        public static int difficulty = 2131820606;
        public static int difficulty_medium = 2131820607;
        public static int done = 2131820608;
        public static int due_2025_05_20 = 2131820609;
        public static int due_date = 2131820610;
        public static int easy = 2131820611;
        public static int edit = 2131820612;
        public static int email = 2131820613;
        public static int exp = 2131820616;
        public static int hard = 2131820620;
        public static int hello_blank_fragment = 2131820621;
        public static int inventory = 2131820624;
        public static int login = 2131820626;
        public static int logo = 2131820627;
        public static int logout = 2131820628;
        public static int lost = 2131820629;
        public static int medium = 2131820668;
        public static int name = 2131820731;
        public static int name_your_pet = 2131820732;
        public static int next = 2131820733;
        public static int open_drawer = 2131820734;
        public static int password = 2131820735;
        public static int pet = 2131820741;
        public static int previous = 2131820742;
        public static int profile = 2131820743;
        public static int register = 2131820744;
        public static int repeat = 2131820745;
        public static int reset = 2131820746;
        public static int save = 2131820747;
        public static int settings = 2131820752;
        public static int species = 2131820755;
        public static int stat = 2131820756;
        public static int store = 2131820758;
        public static int task_title = 2131820759;
        public static int tasks = 2131820760;
        public static int textview = 2131820761;
        public static int title = 2131820762;
        public static int update = 2131820763;
        public static int username = 2131820764;
        public static int wanna_make_some_changes = 2131820765;
        public static int welcome_to_shop = 2131820766;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_DungeonOfHabits = 2131886631;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }

    private R() {
    }
}

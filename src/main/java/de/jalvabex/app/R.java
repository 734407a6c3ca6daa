package de.jalvabex.app;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int appWidgetInnerRadius = 0x7f03002b;

    public static int appWidgetPadding = 0x7f03002c;

    public static int appWidgetRadius = 0x7f03002d;
  }

  public static final class color {
    private color() {}

    public static int black = 0x7f050021;

    public static int green = 0x7f05004a;

    public static int ic_launcher_background = 0x7f05004d;

    public static int light_black = 0x7f05004e;

    public static int light_blue_200 = 0x7f05004f;

    public static int light_blue_50 = 0x7f050050;

    public static int light_blue_600 = 0x7f050051;

    public static int light_blue_900 = 0x7f050052;

    public static int red = 0x7f05006a;

    public static int white = 0x7f050079;
  }

  public static final class dimen {
    private dimen() {}

    public static int multi_coin_widget_min_width_threshold = 0x7f060066;

    public static int single_coin_widget_min_width_threshold = 0x7f060076;

    public static int widget_margin = 0x7f060086;
  }

  public static final class drawable {
    private drawable() {}

    public static int app_widget_background = 0x7f070050;

    public static int app_widget_inner_view_background = 0x7f070051;

    public static int baseline_arrow_drop_down_24 = 0x7f070052;

    public static int baseline_arrow_drop_up_24 = 0x7f070053;

    public static int custom_back = 0x7f070071;

    public static int custom_back_button = 0x7f070072;

    public static int example_appwidget_preview = 0x7f070073;

    public static int ic_launcher_background = 0x7f070084;

    public static int ic_launcher_foreground = 0x7f070085;

    public static int ic_m = 0x7f070086;

    public static int large_chart = 0x7f070089;

    public static int large_list_coin = 0x7f07008a;

    public static int logo_top = 0x7f07008b;

    public static int small_chart = 0x7f070099;

    public static int small_list_coin = 0x7f07009a;

    public static int splash = 0x7f07009b;

    public static int widget_preview = 0x7f07009f;
  }

  public static final class id {
    private id() {}

    public static int btnChangePercentageNegative = 0x7f08004b;

    public static int btnChangePercentagePositive = 0x7f08004c;

    public static int imageWidget = 0x7f080075;

    public static int imgCurrency = 0x7f080076;

    public static int imgGraph = 0x7f080077;

    public static int listView = 0x7f08007f;

    public static int parent = 0x7f080093;

    public static int progressBar = 0x7f080095;

    public static int txt24StdVolume = 0x7f0800d5;

    public static int txtCoinName = 0x7f0800d6;

    public static int txtCoinPrice = 0x7f0800d7;

    public static int txtCoinSymbol = 0x7f0800d8;

    public static int txtDate = 0x7f0800d9;

    public static int txtLoading = 0x7f0800da;

    public static int txtMarketCapitalization = 0x7f0800db;

    public static int txtWidget = 0x7f0800dc;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 0x7f0b001c;

    public static int item_widget = 0x7f0b0024;

    public static int loading_view = 0x7f0b0025;

    public static int multiple_coin_list_widget = 0x7f0b0026;

    public static int news_widget = 0x7f0b0027;

    public static int widget_item_multi_coin_large = 0x7f0b003e;

    public static int widget_item_multi_coin_small = 0x7f0b003f;

    public static int widget_single_coin_large = 0x7f0b0040;

    public static int widget_single_coin_small = 0x7f0b0041;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0c0000;

    public static int ic_launcher_foreground = 0x7f0c0001;

    public static int ic_launcher_round = 0x7f0c0002;
  }

  public static final class string {
    private string() {}

    public static int add_widget = 0x7f0e001b;

    public static int app_coin_list_large_widget_description = 0x7f0e001d;

    public static int app_coin_list_small_widget_description = 0x7f0e001e;

    public static int app_coin_single_large_widget_description = 0x7f0e001f;

    public static int app_coin_single_small_widget_description = 0x7f0e0020;

    public static int app_name = 0x7f0e0021;

    public static int app_news_widget_description = 0x7f0e0022;

    public static int appwidget_text = 0x7f0e0023;

    public static int custom_url_scheme = 0x7f0e003e;

    public static int default_web_client_id = 0x7f0e003f;

    public static int gcm_defaultSenderId = 0x7f0e0044;

    public static int google_api_key = 0x7f0e0045;

    public static int google_app_id = 0x7f0e0046;

    public static int google_crash_reporting_api_key = 0x7f0e0047;

    public static int google_storage_bucket = 0x7f0e0048;

    public static int package_name = 0x7f0e0051;

    public static int project_id = 0x7f0e0055;

    public static int title_activity_main = 0x7f0e0058;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f0f0005;

    public static int AppTheme_AppWidgetContainer = 0x7f0f0006;

    public static int AppTheme_AppWidgetContainer2 = 0x7f0f0007;

    public static int AppTheme_AppWidgetContainerParent = 0x7f0f0008;

    public static int AppTheme_NoActionBar = 0x7f0f0009;

    public static int AppTheme_NoActionBarLaunch = 0x7f0f000a;

    public static int Widget_Android_AppWidget_Container = 0x7f0f012e;

    public static int Widget_Android_AppWidget_InnerView = 0x7f0f012f;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] AppWidgetAttrs = { 0x7f03002b, 0x7f03002c, 0x7f03002d };

    public static int AppWidgetAttrs_appWidgetInnerRadius = 0;

    public static int AppWidgetAttrs_appWidgetPadding = 1;

    public static int AppWidgetAttrs_appWidgetRadius = 2;
  }

  public static final class xml {
    private xml() {}

    public static int config = 0x7f110001;

    public static int file_paths = 0x7f110002;

    public static int multiple_large_coin_widget_info = 0x7f110005;

    public static int multiple_small_coin_widget_info = 0x7f110006;

    public static int news_widget_info = 0x7f110007;

    public static int single_large_coin_widget_info = 0x7f110008;

    public static int single_small_coin_widget_info = 0x7f110009;
  }
}

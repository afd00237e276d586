package com.belnolia.smsapp;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 0x7f050021;
        public static final int blue = 0x7f050022;
        public static final int error = 0x7f050066;
        public static final int ic_launcher_background = 0x7f05006d;
        public static final int primary = 0x7f0502fb;
        public static final int purple_200 = 0x7f050304;
        public static final int purple_500 = 0x7f050305;
        public static final int purple_700 = 0x7f050306;
        public static final int teal_200 = 0x7f050313;
        public static final int teal_700 = 0x7f050314;
        public static final int white = 0x7f050326;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fab_margin = 0x7f060090;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int account_balance_14_blue = 0x7f070078;
        public static final int admission_settings_header = 0x7f070079;
        public static final int application_icon = 0x7f07007a;
        public static final int assignments_top_header = 0x7f07007b;
        public static final int attachment_icon = 0x7f07007c;
        public static final int bars_icon = 0x7f07007f;
        public static final int baseline_cake_24_blue = 0x7f070080;
        public static final int battery_icon = 0x7f070081;
        public static final int birthday_bg = 0x7f070082;
        public static final int cash_payments_ic = 0x7f07008b;
        public static final int checkpoint_icon = 0x7f07008c;
        public static final int circular_icon = 0x7f07008d;
        public static final int class_details_hader_top = 0x7f07008e;
        public static final int classroom_icon = 0x7f07008f;
        public static final int connection_icon = 0x7f0700a5;
        public static final int contact_mail_ic = 0x7f0700a6;
        public static final int deafult_female = 0x7f0700a7;
        public static final int default_mail = 0x7f0700a8;
        public static final int discount_ic = 0x7f0700ae;
        public static final int driver_icon = 0x7f0700af;
        public static final int expense_ic = 0x7f0700b0;
        public static final int expense_top_image = 0x7f0700b1;
        public static final int fee_payment_view_today = 0x7f0700b2;
        public static final int fees_category_header_img = 0x7f0700b3;
        public static final int header_birthday_top_image = 0x7f0700b6;
        public static final int header_today_levae_screen = 0x7f0700b7;
        public static final int ic_account_circle_dashboard = 0x7f0700b9;
        public static final int ic_add = 0x7f0700ba;
        public static final int ic_adjustment = 0x7f0700bb;
        public static final int ic_alarm_blue = 0x7f0700bc;
        public static final int ic_alternate_email_blue_34 = 0x7f0700be;
        public static final int ic_analytics = 0x7f0700bf;
        public static final int ic_analytics_black_24 = 0x7f0700c0;
        public static final int ic_assignment = 0x7f0700c2;
        public static final int ic_assignment_dashboard = 0x7f0700c3;
        public static final int ic_attendance_timing = 0x7f0700c4;
        public static final int ic_audio_notice_1 = 0x7f0700c5;
        public static final int ic_back = 0x7f0700c6;
        public static final int ic_badge = 0x7f0700c7;
        public static final int ic_bar_chart_24_blue = 0x7f0700c8;
        public static final int ic_baseline_close_24 = 0x7f0700c9;
        public static final int ic_baseline_print_blue_50 = 0x7f0700ca;
        public static final int ic_bell_rang = 0x7f0700cb;
        public static final int ic_bluetooth_enabled = 0x7f0700cc;
        public static final int ic_book = 0x7f0700cd;
        public static final int ic_books_groups = 0x7f0700ce;
        public static final int ic_bus_24_blue = 0x7f0700cf;
        public static final int ic_calender_dashboard = 0x7f0700d0;
        public static final int ic_camera = 0x7f0700d7;
        public static final int ic_category = 0x7f0700d8;
        public static final int ic_chair_blue = 0x7f0700d9;
        public static final int ic_check_circle = 0x7f0700da;
        public static final int ic_check_circle_50 = 0x7f0700db;
        public static final int ic_chnagepassword = 0x7f0700dc;
        public static final int ic_classes = 0x7f0700dd;
        public static final int ic_cloud_upload_70 = 0x7f0700e0;
        public static final int ic_collections = 0x7f0700e1;
        public static final int ic_college_degree_cap = 0x7f0700e2;
        public static final int ic_contact_blue = 0x7f0700e3;
        public static final int ic_contact_support = 0x7f0700e4;
        public static final int ic_currency_dashboard = 0x7f0700e5;
        public static final int ic_dangerous_28 = 0x7f0700e6;
        public static final int ic_dashboard = 0x7f0700e7;
        public static final int ic_dashboard_ledger_acount = 0x7f0700e8;
        public static final int ic_data_exploration_50 = 0x7f0700e9;
        public static final int ic_download = 0x7f0700ea;
        public static final int ic_email = 0x7f0700eb;
        public static final int ic_email_blue_34 = 0x7f0700ec;
        public static final int ic_enrollment = 0x7f0700ed;
        public static final int ic_excel = 0x7f0700ee;
        public static final int ic_eye = 0x7f0700ef;
        public static final int ic_eye_cross = 0x7f0700f0;
        public static final int ic_fee = 0x7f0700f1;
        public static final int ic_fee_header_50 = 0x7f0700f2;
        public static final int ic_fee_report_blue = 0x7f0700f3;
        public static final int ic_filter_blue_30 = 0x7f0700f4;
        public static final int ic_fingerprint_dashboard = 0x7f0700f5;
        public static final int ic_folder = 0x7f0700f6;
        public static final int ic_gender = 0x7f0700f7;
        public static final int ic_group = 0x7f0700f8;
        public static final int ic_groups_2_24 = 0x7f0700f9;
        public static final int ic_history = 0x7f0700fa;
        public static final int ic_home = 0x7f0700fb;
        public static final int ic_info = 0x7f0700fc;
        public static final int ic_knowurclass_dashboard = 0x7f0700fe;
        public static final int ic_leave_dashboard = 0x7f070101;
        public static final int ic_ledger_head = 0x7f070102;
        public static final int ic_location_on_24 = 0x7f070103;
        public static final int ic_lock = 0x7f070104;
        public static final int ic_logout = 0x7f070105;
        public static final int ic_manage = 0x7f070109;
        public static final int ic_menu_drawer = 0x7f07010a;
        public static final int ic_message_blue = 0x7f07010b;
        public static final int ic_mic = 0x7f07010c;
        public static final int ic_money_50_blue = 0x7f07010d;
        public static final int ic_new_admission = 0x7f070112;
        public static final int ic_newadmission_blue = 0x7f070113;
        public static final int ic_newspaper_dashboard = 0x7f070114;
        public static final int ic_note_add = 0x7f070115;
        public static final int ic_notice = 0x7f070116;
        public static final int ic_notification_add_50 = 0x7f070117;
        public static final int ic_notifications_black_24 = 0x7f070118;
        public static final int ic_pause = 0x7f070119;
        public static final int ic_payment_24_blue = 0x7f07011a;
        public static final int ic_payments = 0x7f07011b;
        public static final int ic_pdf = 0x7f07011c;
        public static final int ic_people_blue = 0x7f07011d;
        public static final int ic_permissions = 0x7f07011e;
        public static final int ic_person = 0x7f07011f;
        public static final int ic_person_search_blue_50 = 0x7f070120;
        public static final int ic_phone = 0x7f070121;
        public static final int ic_phone_blue_24 = 0x7f070122;
        public static final int ic_play = 0x7f070123;
        public static final int ic_preview_50 = 0x7f070124;
        public static final int ic_qr_scanner = 0x7f070125;
        public static final int ic_receipt = 0x7f070126;
        public static final int ic_religion = 0x7f070127;
        public static final int ic_remove = 0x7f070128;
        public static final int ic_rupee_blue = 0x7f070129;
        public static final int ic_schedule_black_24 = 0x7f07012a;
        public static final int ic_settings = 0x7f07012c;
        public static final int ic_settings_fee_50 = 0x7f07012d;
        public static final int ic_signout = 0x7f07012e;
        public static final int ic_sms = 0x7f07012f;
        public static final int ic_sms_report_blue = 0x7f070130;
        public static final int ic_sms_template_blue = 0x7f070131;
        public static final int ic_sticky_note_2_blue_50 = 0x7f070132;
        public static final int ic_syllabus_dashboard = 0x7f070133;
        public static final int ic_taxi_black_24 = 0x7f070134;
        public static final int ic_time_table_24 = 0x7f070136;
        public static final int ic_timetable = 0x7f070137;
        public static final int ic_timetable_dashboard = 0x7f070138;
        public static final int ic_touch_app_blue_34 = 0x7f070139;
        public static final int ic_upload_file = 0x7f07013a;
        public static final int ic_video_play = 0x7f07013b;
        public static final int ic_view_activity = 0x7f07013c;
        public static final int ic_wait_circle = 0x7f07013d;
        public static final int ic_whatsapp = 0x7f07013e;
        public static final int ic_word = 0x7f07013f;
        public static final int icons8cardpayment50 = 0x7f070141;
        public static final int icons8rupee50 = 0x7f070142;
        public static final int img_appmessage_card_icon = 0x7f070143;
        public static final int img_assignment = 0x7f070144;
        public static final int img_attendance_failed = 0x7f070145;
        public static final int img_attendance_success = 0x7f070146;
        public static final int img_attendence_emp = 0x7f070147;
        public static final int img_attendence_tutorial = 0x7f070148;
        public static final int img_audio_notice_header = 0x7f070149;
        public static final int img_balloons = 0x7f07014a;
        public static final int img_birthday_dashboard_4 = 0x7f07014b;
        public static final int img_chat = 0x7f07014c;
        public static final int img_chat_icon = 0x7f07014d;
        public static final int img_check_in = 0x7f07014e;
        public static final int img_create_student_dashboard = 0x7f07014f;
        public static final int img_dashboard_ledger_info = 0x7f070150;
        public static final int img_dashboard_v1_contact_us = 0x7f070151;
        public static final int img_deleted_student = 0x7f070152;
        public static final int img_employee = 0x7f070153;
        public static final int img_enrol_emp_header = 0x7f070154;
        public static final int img_enrol_student_header = 0x7f070155;
        public static final int img_event_dashboard = 0x7f070156;
        public static final int img_event_dashboard_2 = 0x7f070157;
        public static final int img_exam_report = 0x7f070158;
        public static final int img_fee_dashboard = 0x7f070159;
        public static final int img_fee_notification = 0x7f07015a;
        public static final int img_fee_structure_settings = 0x7f07015b;
        public static final int img_fee_students = 0x7f07015c;
        public static final int img_google_play = 0x7f07015d;
        public static final int img_image_attach = 0x7f07015e;
        public static final int img_know_ur_class_std = 0x7f07015f;
        public static final int img_leave_dashboard_2 = 0x7f070160;
        public static final int img_maps_color = 0x7f070161;
        public static final int img_my_attendence = 0x7f070162;
        public static final int img_notice_notification = 0x7f070163;
        public static final int img_pay_search = 0x7f070164;
        public static final int img_pdf_color = 0x7f070165;
        public static final int img_printer_info = 0x7f070166;
        public static final int img_punch_in = 0x7f070167;
        public static final int img_qr_attendence = 0x7f070168;
        public static final int img_qr_phone = 0x7f070169;
        public static final int img_scan_pay = 0x7f07016a;
        public static final int img_settings_fee_preview = 0x7f07016b;
        public static final int img_student_calendar_event_header = 0x7f07016c;
        public static final int img_student_emp_dash = 0x7f07016d;
        public static final int img_student_gallery_header = 0x7f07016e;
        public static final int img_student_leave_header = 0x7f07016f;
        public static final int img_student_notice_header = 0x7f070170;
        public static final int img_student_search_dashboard = 0x7f070171;
        public static final int img_student_setting_dashboard = 0x7f070172;
        public static final int img_student_text_notice_header = 0x7f070173;
        public static final int img_subject = 0x7f070174;
        public static final int img_subject_group = 0x7f070175;
        public static final int img_subject_teacher = 0x7f070176;
        public static final int img_suspended_student = 0x7f070177;
        public static final int img_syllabus_student_header = 0x7f070178;
        public static final int img_teacher = 0x7f070179;
        public static final int img_text_notice = 0x7f07017a;
        public static final int img_timetable = 0x7f07017b;
        public static final int img_timetable_student_header = 0x7f07017c;
        public static final int img_whatsapp = 0x7f07017d;
        public static final int income_ic = 0x7f07017e;
        public static final int ledger_head_image = 0x7f07017f;
        public static final int login_home_bg = 0x7f070180;
        public static final int logofinal = 0x7f070181;
        public static final int logonn = 0x7f070182;
        public static final int logonn1 = 0x7f070183;
        public static final int message_notification_full = 0x7f070199;
        public static final int belnolia_logo_trademark = 0x7f0701bf;
        public static final int mycampuslogo = 0x7f0701c0;
        public static final int noticeboard = 0x7f0701c2;
        public static final int online_payment_ic = 0x7f0701d0;
        public static final int other_fee_payment_top_img = 0x7f0701d1;
        public static final int publish = 0x7f0701d2;
        public static final int quarter_circle_female_na = 0x7f0701d3;
        public static final int quarter_circle_female_trans = 0x7f0701d4;
        public static final int quarter_circle_male_na = 0x7f0701d5;
        public static final int quarter_circle_male_trans = 0x7f0701d6;
        public static final int refresh_icon = 0x7f0701d7;
        public static final int remove_circle = 0x7f0701d8;
        public static final int roll_img_quarter_circle_female = 0x7f0701d9;
        public static final int roll_img_quarter_circle_male = 0x7f0701da;
        public static final int routes_icon = 0x7f0701db;
        public static final int rupee = 0x7f0701dc;
        public static final int scan_to_pay_header = 0x7f0701e6;
        public static final int schedule = 0x7f0701e7;
        public static final int scheduled_sms_icon = 0x7f0701e8;
        public static final int school = 0x7f0701e9;
        public static final int sms_queue_icon = 0x7f0701ea;
        public static final int sms_reprot_header_image = 0x7f0701eb;
        public static final int sms_template_draft_ic = 0x7f0701ec;
        public static final int sms_template_header_img = 0x7f0701ed;
        public static final int student_card_info_on_flip = 0x7f0701ee;
        public static final int subject_employee_dashboard = 0x7f0701ef;
        public static final int subjects_topcard = 0x7f0701f0;
        public static final int total_capacity_icon = 0x7f0701f4;
        public static final int total_sms_icon = 0x7f0701f5;
        public static final int vehicle_icon = 0x7f0701f6;
        public static final int voice = 0x7f0701f7;
        public static final int warning_outlined_ic = 0x7f0701f8;

        private drawable() {
        }
    }

    public static final class font {
        public static final int poppins_black = 0x7f080000;
        public static final int poppins_bold = 0x7f080001;
        public static final int poppins_extra_bold = 0x7f080002;
        public static final int poppins_italic = 0x7f080003;
        public static final int poppins_light = 0x7f080004;
        public static final int poppins_medium = 0x7f080005;
        public static final int poppins_regular = 0x7f080006;
        public static final int poppins_thin = 0x7f080007;

        private font() {
        }
    }

    public static final class id {
        public static final int FirstFragment = 0x7f090005;
        public static final int SecondFragment = 0x7f09000d;
        public static final int action_FirstFragment_to_SecondFragment = 0x7f090035;
        public static final int action_SecondFragment_to_FirstFragment = 0x7f090036;
        public static final int nav_graph = 0x7f09015e;
        public static final int nav_graph2 = 0x7f09015f;
        public static final int nav_graph3 = 0x7f090160;

        private id() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_foreground = 0x7f0e0001;
        public static final int ic_launcher_round = 0x7f0e0002;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 0x7f0f0000;
        public static final int nav_graph2 = 0x7f0f0001;
        public static final int nav_graph3 = 0x7f0f0002;

        private navigation() {
        }
    }

    public static final class string {
        public static final int admin = 0x7f12001b;
        public static final int admission = 0x7f12001c;
        public static final int admissionsettings = 0x7f12001d;
        public static final int already_have_account = 0x7f12001e;
        public static final int analytics = 0x7f12001f;
        public static final int app_name = 0x7f120021;
        public static final int appmessage = 0x7f120024;
        public static final int apppermission = 0x7f120025;
        public static final int appversion = 0x7f120026;
        public static final int assignment = 0x7f120027;
        public static final int assignments = 0x7f120028;
        public static final int attendance = 0x7f120029;
        public static final int attendancesettings = 0x7f12002a;
        public static final int audionotice = 0x7f12002b;
        public static final int backtoLogin = 0x7f12002c;
        public static final int bluetoothsettings = 0x7f12002d;
        public static final int calendar = 0x7f120034;
        public static final int calender = 0x7f120035;
        public static final int campusinfo = 0x7f12003d;
        public static final int castemaster = 0x7f12003e;
        public static final int changePassworButton = 0x7f12003f;
        public static final int chnagepassword = 0x7f120043;
        public static final int class_activate = 0x7f120044;
        public static final int class_capacity = 0x7f120045;
        public static final int class_dectivate = 0x7f120046;
        public static final int class_manage = 0x7f120047;
        public static final int classsection = 0x7f120048;
        public static final int classsectioncapacity = 0x7f120049;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f12004d;
        public static final int contact_us = 0x7f120060;
        public static final int contactus = 0x7f120061;
        public static final int contactus_body = 0x7f120062;
        public static final int contactus_subject = 0x7f120063;
        public static final int contactus_submit_button = 0x7f120064;
        public static final int dashboard = 0x7f120065;
        public static final int default_web_client_id = 0x7f120068;
        public static final int empattendance = 0x7f12006c;
        public static final int employee = 0x7f12006d;
        public static final int employeeandsubject = 0x7f12006e;
        public static final int employeeenroll = 0x7f12006f;
        public static final int employeefilterbyclass = 0x7f120070;
        public static final int employeelhome = 0x7f120071;
        public static final int employeemanage = 0x7f120072;
        public static final int empty = 0x7f120073;
        public static final int enter_userid = 0x7f120074;
        public static final int existingPassword = 0x7f120077;
        public static final int expense = 0x7f120078;
        public static final int fee = 0x7f12007d;
        public static final int fee_category = 0x7f12007e;
        public static final int fee_collect = 0x7f12007f;
        public static final int fee_collect_scan = 0x7f120080;
        public static final int fee_concern = 0x7f120081;
        public static final int fee_delete_cat_map = 0x7f120082;
        public static final int fee_for = 0x7f120083;
        public static final int fee_frequency = 0x7f120084;
        public static final int fee_in_mid_bal_clear = 0x7f120085;
        public static final int fee_info = 0x7f120086;
        public static final int fee_other = 0x7f120087;
        public static final int fee_paid = 0x7f120088;
        public static final int fee_paid_details_info = 0x7f120089;
        public static final int fee_parent_commitnet = 0x7f12008a;
        public static final int fee_pay = 0x7f12008b;
        public static final int fee_pdf = 0x7f12008c;
        public static final int fee_pending = 0x7f12008d;
        public static final int fee_preview = 0x7f12008e;
        public static final int fee_receipt_pdf = 0x7f12008f;
        public static final int fee_report = 0x7f120090;
        public static final int fee_revert = 0x7f120091;
        public static final int fee_revert_transaction = 0x7f120092;
        public static final int fee_settings = 0x7f120093;
        public static final int fee_structure = 0x7f120094;
        public static final int fee_structure_info = 0x7f120095;
        public static final int fee_student = 0x7f120096;
        public static final int fee_student_pay_cat_setup = 0x7f120097;
        public static final int fee_transaction = 0x7f120098;
        public static final int fee_transaction_ba = 0x7f120099;
        public static final int fee_transaction_da = 0x7f12009a;
        public static final int fee_transaction_status = 0x7f12009b;
        public static final int fee_transaction_status_update = 0x7f12009c;
        public static final int feepdfreceipt = 0x7f12009d;
        public static final int first_fragment_label = 0x7f12009e;
        public static final int forgot_password = 0x7f12009f;
        public static final int gallery = 0x7f1200a0;
        public static final int galleryinfo = 0x7f1200a1;
        public static final int gcm_defaultSenderId = 0x7f1200a2;
        public static final int globalSeacrh = 0x7f1200a3;
        public static final int google_api_key = 0x7f1200a4;
        public static final int google_app_id = 0x7f1200a5;
        public static final int google_crash_reporting_api_key = 0x7f1200a6;
        public static final int google_storage_bucket = 0x7f1200a7;
        public static final int hello_first_fragment = 0x7f1200a8;
        public static final int hello_second_fragment = 0x7f1200a9;
        public static final int home = 0x7f1200ab;
        public static final int knowurclass = 0x7f1200b0;
        public static final int knowurteachers = 0x7f1200b1;
        public static final int leave = 0x7f1200b2;
        public static final int leave_student = 0x7f1200b3;
        public static final int ledger_filter = 0x7f1200b4;
        public static final int ledger_heads = 0x7f1200b5;
        public static final int ledger_home = 0x7f1200b6;
        public static final int ledger_records = 0x7f1200b7;
        public static final int login = 0x7f1200c1;
        public static final int login_tooltip = 0x7f1200c2;
        public static final int login_usingcred = 0x7f1200c3;
        public static final int logout = 0x7f1200c4;
        public static final int myprofileemp = 0x7f120161;
        public static final int name = 0x7f120162;
        public static final int newPassword = 0x7f120166;
        public static final int newPasswordRenter = 0x7f120167;
        public static final int next = 0x7f120168;
        public static final int notice = 0x7f12016a;
        public static final int noticeboard = 0x7f12016b;
        public static final int noticeboard_student = 0x7f12016c;
        public static final int noticeinfo = 0x7f12016d;
        public static final int notification = 0x7f12016e;
        public static final int notification_student = 0x7f12016f;
        public static final int notificationhistory = 0x7f120170;
        public static final int othr_amount_paid = 0x7f120173;
        public static final int otp = 0x7f120174;
        public static final int otp_resend = 0x7f120175;
        public static final int otp_tooltip = 0x7f120176;
        public static final int password = 0x7f120177;
        public static final int previous = 0x7f12017d;
        public static final int printer_settings = 0x7f12017e;
        public static final int profile_student = 0x7f12017f;
        public static final int project_id = 0x7f120180;
        public static final int religionmaster = 0x7f120183;
        public static final int report = 0x7f120184;
        public static final int scheduler = 0x7f120185;
        public static final int schoolinfo = 0x7f120186;
        public static final int search_fee_receipt = 0x7f120187;
        public static final int second_fragment_label = 0x7f12018c;
        public static final int selectaccount = 0x7f12018d;
        public static final int send_sms = 0x7f12018f;
        public static final int sendsms = 0x7f120190;
        public static final int settings = 0x7f120191;
        public static final int signout = 0x7f120194;
        public static final int signup = 0x7f120195;
        public static final int sms = 0x7f120196;
        public static final int sms_activate = 0x7f120197;
        public static final int sms_dectivate = 0x7f120198;
        public static final int sms_manage = 0x7f120199;
        public static final int smsreport = 0x7f12019a;
        public static final int smstemplate = 0x7f12019b;
        public static final int splashscreen = 0x7f12019c;
        public static final int staffdirectory = 0x7f12019d;
        public static final int student = 0x7f12019f;
        public static final int studentadminmanage = 0x7f1201a0;
        public static final int studentadminmanageexitdoc = 0x7f1201a1;
        public static final int studentadmission = 0x7f1201a2;
        public static final int studentappmessage = 0x7f1201a3;
        public static final int studentdetails = 0x7f1201a4;
        public static final int studenthome = 0x7f1201a5;
        public static final int studentindinfo = 0x7f1201a6;
        public static final int students = 0x7f1201a7;
        public static final int studentsearch = 0x7f1201a8;
        public static final int subject = 0x7f1201a9;
        public static final int subjectgroup = 0x7f1201aa;
        public static final int syllabus = 0x7f1201ac;
        public static final int timetable = 0x7f1201af;
        public static final int title_activity_base = 0x7f1201b0;
        public static final int title_activity_home = 0x7f1201b1;
        public static final int title_activity_login = 0x7f1201b2;
        public static final int title_activity_main = 0x7f1201b3;
        public static final int todayactivity = 0x7f1201b4;
        public static final int todaybirthdayhiglight = 0x7f1201b5;
        public static final int todayfeehiglight = 0x7f1201b6;
        public static final int todayhigligh = 0x7f1201b7;
        public static final int todayleavehiglight = 0x7f1201b8;
        public static final int transport = 0x7f1201bb;
        public static final int user = 0x7f1201bc;
        public static final int userid = 0x7f1201bd;
        public static final int userid_tooltip = 0x7f1201be;
        public static final int validate_otp = 0x7f1201bf;
        public static final int validate_pass = 0x7f1201c0;
        public static final int validate_user = 0x7f1201c1;
        public static final int viewprofile = 0x7f1201c2;
        public static final int welcome_back = 0x7f1201c4;
        public static final int whatsappcloudmsg = 0x7f1201c5;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_CustomSplashScreenTheme = 0x7f130230;
        public static final int Theme_Smsapp = 0x7f130281;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f150000;
        public static final int data_extraction_rules = 0x7f150001;
        public static final int filepaths = 0x7f150003;

        private xml() {
        }
    }
}

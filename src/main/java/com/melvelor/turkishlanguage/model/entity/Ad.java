/*
 * Holds the remote ad configuration as plain fields: the outer class has ad unit ids and network
 * switches, and AutoUpdate and Dialog hold the two prompts the main screen can show. The string
 * ids have setters. The boolean switches, content_rating, timeOut and both nested objects have
 * only getters, so the parser that builds the object fills them. The tests pass JSON whose keys
 * match these field names to Utils.parse_ad_json, and SPManager.setAdObj stores the result for
 * MainActivity to read on start.
 */
package com.melvelor.turkishlanguage.model.entity;

// The ad config that SplashActivity receives at start (ids base64-encoded)
public class Ad {
    /**
     * The ids are held as received; this class decodes nothing.
     */
    private String id, packagename, app_id, banner_id, inter_id, rate_id, native_id, reward_id, privacy_google;
    /**
     * The second switch is spelled google_apbrain here but IS_GOOGLE_APPBRAIN in Constants, which
     * holds the networks this config enables.
     */
    private boolean google_admob, google_apbrain;
    /**
     * timeOut is a String, so a caller has to parse it before using it as a number.
     */
    private String content_rating, timeOut;
    /**
     * Stays null unless the parser fills it; RemoteDialogTest always sends both nested objects.
     */
    private AutoUpdate autoUpdate;
    private Dialog dialog;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getBanner_id() {
        return banner_id;
    }

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    public String getInter_id() {
        return inter_id;
    }

    public void setInter_id(String inter_id) {
        this.inter_id = inter_id;
    }

    public String getRate_id() {
        return rate_id;
    }

    public void setRate_id(String rate_id) {
        this.rate_id = rate_id;
    }

    public String getNative_id() {
        return native_id;
    }

    public void setNative_id(String native_id) {
        this.native_id = native_id;
    }

    public String getReward_id() {
        return reward_id;
    }

    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
    }

    public String getPrivacy_google() {
        return privacy_google;
    }

    public void setPrivacy_google(String privacy_google) {
        this.privacy_google = privacy_google;
    }

    public boolean isGoogle_admob() {
        return google_admob;
    }

    public boolean isGoogle_apbrain() {
        return google_apbrain;
    }

    public String getContent_rating() {
        return content_rating;
    }

    public String getTimeOut() {
        return timeOut;
    }

    public AutoUpdate getAutoUpdate() {
        return autoUpdate;
    }

    public Dialog getDialog() {
        return dialog;
    }

    // type "1": in-app update, "2": update dialog
    public static class AutoUpdate {
        private String type;
        private boolean force;
        /**
         * With type "2", RemoteDialogTest gets no update dialog for a value of "5" but does get
         * one for "6", so this string decides whether the update prompt appears.
         */
        private String last_playstore_version;
        private String dialog_title;
        private String dialog_description;
        /**
         * In RemoteDialogTest the positive button of the update dialog opens the app's store page.
         */
        private String button_ok_text;
        private String button_cancel_text;

        public String getType() {
            return type;
        }

        public boolean isForce() {
            return force;
        }

        public String getLast_playstore_version() {
            return last_playstore_version;
        }

        public String getDialog_title() {
            return dialog_title;
        }

        public String getDialog_description() {
            return dialog_description;
        }

        public String getButton_ok_text() {
            return button_ok_text;
        }

        public String getButton_cancel_text() {
            return button_cancel_text;
        }
    }

    // type "0": none, "1": opens intent_uri, "2": sends an SMS with intent_body
    public static class Dialog {
        private String type;
        /**
         * With 1, RemoteDialogTest sees no dialog on the first start and the dialog on the second,
         * and the stored custom_dialog_skip_count is then 0; with 0 it shows on the first start.
         */
        private int skip_count;
        private String title;
        private String description;
        private String button_text_ok;
        private String button_text_cancel;
        private String intent_uri;
        /**
         * Sent as the sms_body extra of an ACTION_SENDTO intent when type is "2".
         */
        private String intent_body;
        /**
         * When true, the cancel button of the type "2" dialog finishes the main activity.
         */
        private boolean force;

        public String getType() {
            return type;
        }

        public int getSkip_count() {
            return skip_count;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getButton_text_ok() {
            return button_text_ok;
        }

        public String getButton_text_cancel() {
            return button_text_cancel;
        }

        public String getIntent_uri() {
            return intent_uri;
        }

        public String getIntent_body() {
            return intent_body;
        }

        public boolean isForce() {
            return force;
        }
    }
}

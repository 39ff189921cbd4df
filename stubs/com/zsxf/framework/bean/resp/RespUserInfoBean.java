// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the user info answer.
package com.zsxf.framework.bean.resp;

public class RespUserInfoBean {
    private String code;
    private UserInfo data;

    public String getCode() {
        return code;
    }

    public UserInfo getData() {
        return data;
    }

    public static class UserInfo {
        private String userName;
        private String avatar;
        private String userType;
        private String endDate;

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUserType() {
            return userType;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}

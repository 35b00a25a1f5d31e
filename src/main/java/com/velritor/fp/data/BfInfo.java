/*
 * Holds BaseOldBean plus a Data wrapper whose only field, jbzl, carries ten String attributes of
 * one person. Nothing is created by default, so getData, getJbzl and each attribute getter return
 * null until set, and callers must check each level.
 */
package com.velritor.fp.data;

/**
 * Only data is declared here; the rest comes from BaseOldBean.
 */
public class BfInfo extends BaseOldBean{

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private JbzlEntity jbzl;

        public void setJbzl(JbzlEntity jbzl) {
            this.jbzl = jbzl;
        }

        public JbzlEntity getJbzl() {
            return jbzl;
        }

        /**
         * No setter validates or substitutes values, unlike Person.Data, which swaps null for a
         * placeholder; here a null argument is stored as null.
         */
        public static class JbzlEntity {
            private String sex;
            private String unit;
            private String roots;
            private String minorities;
            /**
             * age is text here while Person.Data holds it as an int, so comparisons need parsing
             * and must handle null or non-numeric values.
             */
            private String  age;
            private String educated ;
            private String organization;
            private String post;
            private String relation;
            /**
             * phone is a String, so leading zeros and separators survive exactly as given.
             */
            private String phone;

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public void setRoots(String roots) {
                this.roots = roots;
            }

            public void setMinorities(String minorities) {
                this.minorities = minorities;
            }

            public void setEducated(String educated) {
                this.educated = educated;
            }

            public void setOrganization(String organization) {
                this.organization = organization;
            }

            public void setPost(String post) {
                this.post = post;
            }

            public void setRelation(String relation) {
                this.relation = relation;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getSex() {
                return sex;
            }

            public String getUnit() {
                return unit;
            }

            public String getAge() {
                return age;
            }

            public String getRoots() {
                return roots;
            }

            public String getMinorities() {
                return minorities;
            }

            public String getEducated() {
                return educated;
            }

            public String getOrganization() {
                return organization;
            }

            public String getPost() {
                return post;
            }

            public String getRelation() {
                return relation;
            }

            public String getPhone() {
                return phone;
            }
        }
}

}

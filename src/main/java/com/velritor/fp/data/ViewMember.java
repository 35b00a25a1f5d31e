/*
 * Bean that adds a nested Data object to whatever BaseOldBean holds; Data carries eleven String
 * fields such as name, age, home and phone, each with a plain setter and getter that store or
 * return the value unchanged.
 */
package com.velritor.fp.data;

public class ViewMember extends BaseOldBean {

    /**
     * Null until setData is called, so code reading getData() must check it before reaching any
     * Data field.
     */
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * Static nested class, so a Data can be created on its own with no enclosing ViewMember and
     * then attached through setData.
     */
    public static class Data {
        private String image;
        private String name;
        private String home;
        /**
         * Age is kept as a String like every other field here; no parsing or range check happens,
         * so any text supplied is stored as is.
         */
        private String age;
        private String roots;
        private String minorities;
        private String educated;
        private String attr;
        private String health;
        private String labor;
        private String phone;

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setHome(String home) {
            this.home = home;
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

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public void setHealth(String health) {
            this.health = health;
        }

        public void setLabor(String labor) {
            this.labor = labor;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getHome() {
            return home;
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

        public String getAttr() {
            return attr;
        }

        public String getHealth() {
            return health;
        }

        public String getLabor() {
            return labor;
        }

        public String getPhone() {
            return phone;
        }
    }
}

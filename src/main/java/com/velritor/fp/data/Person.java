/*
 * Holds BaseOldBean plus one Data record for a person: an int id, an int age and eleven String
 * fields. Every String setter except setImage replaces null with a fixed placeholder string, so
 * once set through a setter those getters never return null. Fields never set stay null, and id
 * and age default to 0.
 */
package com.velritor.fp.data;

public class Person extends BaseOldBean{

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * The placeholder is applied only inside the setters; code that writes fields directly, as
     * reflection-based mappers such as Gson do, leaves null in place.
     */
    public static class Data{
        private int id;
        private String name;
        private String phone;
        private String image;
        private String sex;
        /**
         * Primitive int, so an absent age reads as 0; BfInfo's JbzlEntity keeps age as a String
         * instead.
         */
        private int age;
        private String roots;
        private String minorities;
        private String educated;
        private String organization;
        private String post;
        private String relation;
        private String character;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    
        public String getPhone() {
            return phone;
        }
    
        public String getImage() {
            return image;
        }
    
        public String getSex() {
            return sex;
        }
    
        public int getAge() {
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
    
        public String getCharacter() {
            return character;
        }
    
        /**
         * id is an int, unlike the String id in ReportDetail and LegerDetail.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            // Only null is replaced: any other value, blank text included, is stored unchanged.
            this.name = name == null ? "未设定":name;
        }
    
        public void setPhone(String phone) {
            this.phone = phone == null ? "未设定":phone;
        }
    
        public void setImage(String image) {
            // No placeholder here, so a null image stays null and getImage can return null.
            this.image = image ;
        }
    
        public void setSex(String sex) {
            this.sex = sex == null ? "未设定" : sex;
        }
    
        public void setAge(int age) {
            this.age = age;
        }
    
        public void setRoots(String roots) {
            this.roots = roots == null ? "未设定":roots;
        }
    
        public void setMinorities(String minorities) {
            this.minorities = minorities == null ? "未设定":minorities;
        }
    
        public void setEducated(String educated) {
            this.educated = educated == null ? "未设定":educated;
        }
    
        public void setOrganization(String organization) {
            this.organization = organization == null ? "未设定":organization;
        }
    
        public void setPost(String post) {
            this.post = post == null ? "未设定":post;
        }
    
        public void setRelation(String relation) {
            this.relation = relation == null ? "未设定":relation;
        }
    
        public void setCharacter(String character) {
            this.character = character == null ? "未设定":character;
        }
    }
}

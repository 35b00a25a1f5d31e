/*
 * Describes one nested record as BaseOldBean plus a Data object. That object holds an attribute
 * block (jbzl), two contact blocks of identical shape (pkry, bfry), a pagecount and a list of bbxx
 * rows. Every leaf value is a String except pagecount. Getters return null for unset objects and
 * for the list, and 0 for pagecount. JbzlEntity alone offers objectFromData, which builds it from
 * a JSON string with Gson, so that block can be parsed apart from the enclosing record.
 */
package com.velritor.fp.data;

import com.google.gson.Gson;

import java.util.List;

/**
 * Only data is added here; the remaining fields come from BaseOldBean.
 */
public class HelperDesc extends BaseOldBean{

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

   /**
    * Nothing is created by default: jbzl, pkry, bfry and bbxx are null and pagecount is 0 until
    * set, so callers must null-check each before dereferencing.
    */
   public static class Data {
        private JbzlEntity jbzl;
        private PkryEntity pkry;
        private BfryEntity bfry;
        /**
         * Primitive int, so a missing value reads as 0 and cannot be told apart from a real zero.
         */
        private int pagecount;
        /**
         * setBbxx stores the caller's list object itself, so later changes to that list show
         * through getBbxx; an empty list stays empty rather than becoming null.
         */
        private List<BbxxEntity> bbxx;

        public void setJbzl(JbzlEntity jbzl) {
            this.jbzl = jbzl;
        }

       public void setPkry(PkryEntity pkry) {
           this.pkry = pkry;
       }

        public void setBfry(BfryEntity bfry) {
            this.bfry = bfry;
       }

        public void setPagecount(int pagecount) {
            this.pagecount = pagecount;
        }

       public void setBbxx(List<BbxxEntity> bbxx) {
           this.bbxx = bbxx;
       }

        public JbzlEntity getJbzl() {
            return jbzl;
       }

       public PkryEntity getPkry() {
           return pkry;
       }

        public BfryEntity getBfry() {
            return bfry;
        }

       public int getPagecount() {
           return pagecount;
       }

        public List<BbxxEntity> getBbxx() {
            return bbxx;
        }

       /**
        * All twenty-five fields are Strings, sumincome, avgincome and the area fields included, so
        * any arithmetic must parse them and handle null or non-numeric text.
        */
       public static class JbzlEntity {
            private String address;
            private String jhsy;
            private String attr;
            /**
             * sumincome and avgincome are stored independently; nothing here derives one from the
             * other, so they can disagree.
             */
            private String sumincome;
            private String avgincome;
            private String house_area;
            private String house_struct;
            private String electric;
            private String distance;
            private String fuel;
            private String water;
            private String water_problem;
            private String toliet_type;
            private String goods;
            private String career;
            private String id_no;
            private String disabled;
            private String cystjlbz;
            private String meadows_area;
            private String woodland_area;
            private String sheep;
            private String txdk;
            private String dkqx;
            private String sdjrncdbrybz;
            private String poor_reason;

            /**
             * Builds only this inner block, without the enclosing Data, from a JSON object string.
             * Example: {"address":"A","sheep":"12"} yields address "A" and sheep "12", and the
             * other twenty-three fields stay null; unknown keys are skipped. A null argument
             * returns null, and malformed JSON throws JsonSyntaxException.
             */
            public static JbzlEntity objectFromData(String str) {

                // A fresh Gson with default settings applies no naming policy, so each JSON key
                // must equal a field name exactly, underscores included; renaming a field changes
                // which key fills it.
                return new Gson().fromJson(str, JbzlEntity.class);
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setJhsy(String jhsy) {
                this.jhsy = jhsy;
            }

            public void setAttr(String attr) {
                this.attr = attr;
            }

            public void setSumincome(String sumincome) {
                this.sumincome = sumincome;
            }

            public void setAvgincome(String avgincome) {
                this.avgincome = avgincome;
            }

            public void setHouse_area(String house_area) {
                this.house_area = house_area;
            }

            public void setHouse_struct(String house_struct) {
                this.house_struct = house_struct;
            }

            public void setElectric(String electric) {
                this.electric = electric;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public void setFuel(String fuel) {
                this.fuel = fuel;
            }

            public void setWater(String water) {
                this.water = water;
            }

            public void setWater_problem(String water_problem) {
                this.water_problem = water_problem;
            }

            public void setToliet_type(String toliet_type) {
                this.toliet_type = toliet_type;
            }

            public void setGoods(String goods) {
                this.goods = goods;
            }

            public String getAddress() {
                return address;
            }

            public String getJhsy() {
                return jhsy;
            }

            public String getAttr() {
                return attr;
            }

            public String getSumincome() {
                return sumincome;
            }

            public String getAvgincome() {
                return avgincome;
            }

            public String getHouse_area() {
                return house_area;
            }

            public String getHouse_struct() {
                return house_struct;
            }

            public String getElectric() {
                return electric;
            }

            public String getDistance() {
                return distance;
            }

            public String getFuel() {
                return fuel;
            }

            public String getWater() {
                return water;
            }

            public String getWater_problem() {
                return water_problem;
            }

            public String getToliet_type() {
                return toliet_type;
            }

            public String getGoods() {
                return goods;
            }

            /**
             * The accessors for career through poor_reason sit apart from the earlier block; Gson
             * fills fields by reflection, so this ordering has no effect on parsing.
             */
            public void setCareer(String career) {
                this.career = career;
            }

            public void setId_no(String id_no) {
                this.id_no = id_no;
            }

            public void setDisabled(String disabled) {
                this.disabled = disabled;
            }

            public void setCystjlbz(String cystjlbz) {
                this.cystjlbz = cystjlbz;
            }

            public void setMeadows_area(String meadows_area) {
                this.meadows_area = meadows_area;
            }

            public void setWoodland_area(String woodland_area) {
                this.woodland_area = woodland_area;
            }

            public void setSheep(String sheep) {
                this.sheep = sheep;
            }

            public void setTxdk(String txdk) {
                this.txdk = txdk;
            }

            public void setDkqx(String dkqx) {
                this.dkqx = dkqx;
            }

            public void setSdjrncdbrybz(String sdjrncdbrybz) {
                this.sdjrncdbrybz = sdjrncdbrybz;
            }

            public void setPoor_reason(String poor_reason) {
                this.poor_reason = poor_reason;
            }

            public String getCareer() {
                return career;
            }

            public String getId_no() {
                return id_no;
            }

            public String getDisabled() {
                return disabled;
            }

            public String getCystjlbz() {
                return cystjlbz;
            }

            public String getMeadows_area() {
                return meadows_area;
            }

            public String getWoodland_area() {
                return woodland_area;
            }

            public String getSheep() {
                return sheep;
            }

            public String getTxdk() {
                return txdk;
            }

            public String getDkqx() {
                return dkqx;
            }

            public String getSdjrncdbrybz() {
                return sdjrncdbrybz;
            }

            public String getPoor_reason() {
                return poor_reason;
            }
        }

        /**
         * Same three String fields as BfryEntity, yet a separate type, so one cannot be assigned
         * to the other and an edit to one class does not carry over.
         */
        public static class PkryEntity {
            private String image;
            private String name;
            private String phone;

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getPhone() {
               return phone;
            }
        }

       /**
        * Mirrors PkryEntity field for field; each class must be edited separately.
        */
       public static class BfryEntity {
            private String image;
            private String name;
            private String phone;

            public void setImage(String image) {
               this.image = image;
           }

            public void setName(String name) {
               this.name = name;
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

           public String getPhone() {
               return phone;
            }
        }

        /**
         * One row of the bbxx list. time and t_week are Strings, so sorting on them orders text,
         * not numbers: "10" sorts before "9".
         */
        public static class BbxxEntity {
            private String id;
            private String t_week;
            private String name;
            private String time;

            public void setId(String id) {
                this.id = id;
            }

            public void setTime(String time) {
               this.time = time;
           }


           public void setT_week(String t_week) {
                this.t_week = t_week;
            }

           public void setName(String name) {
               this.name = name;
           }

            public String getId() {
                return id;
           }

            public String getTime() {
               return time;
            }

            public String getT_week() {
                return t_week;
            }

            public String getName() {
                return name;
            }
        }
    }
}

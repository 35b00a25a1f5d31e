package com.velritor.fp.util;

import java.util.ArrayList;

public class PersonUtils {

    /**
     * 学历
     * @return
     */
    public static ArrayList<String> getEducations() {
            ArrayList<String> educations=new ArrayList<>();
            educations.add("博士");
            educations.add("硕士");
            educations.add("本科");
            educations.add("大专");
            educations.add("中专和中技");
            educations.add("技工学校");
            educations.add("高中");
            educations.add("初中");
            educations.add("小学");
            educations.add("文盲");
            educations.add("半文盲");
        return educations;
    }

    /**
     * 民族
     * @return
     */
    public static ArrayList<String> getNations() {
        ArrayList<String> educations=new ArrayList<>();
        educations.add("汉族");
        educations.add("蒙古族");
        educations.add("藏族");
        educations.add("维吾尔族");
        educations.add("苗族");
        educations.add("彝族");
        educations.add("壮族");
        educations.add("朝鲜族");
        educations.add("满族");
        educations.add("侗族");
        educations.add("瑶族");
        educations.add("白族");
        educations.add("土家族");
        educations.add("哈尼族");
        educations.add("哈萨克族");
        educations.add("傣族");
        educations.add("黎族");
        educations.add("僳僳族");
        educations.add("佤族");
        educations.add("畲族");
        educations.add("高山族");
        educations.add("拉祜族");
        educations.add("水族");
        educations.add("东乡族");
        educations.add("纳西族");
        educations.add("景颇族");
        educations.add("柯尔克孜族");
        educations.add("达斡尔族");
        educations.add("仫佬族");
        educations.add("羌族");
        educations.add("布朗族");
        educations.add("撒拉族");
        educations.add("毛南族");
        educations.add("仡佬族");
        educations.add("锡伯族");
        educations.add("阿昌族");
        educations.add("普米族");
        educations.add("塔吉克族");
        educations.add("彝族");
        educations.add("怒族");
        educations.add("乌孜别克族");
        educations.add("俄罗斯族");
        educations.add("鄂温克族");
        educations.add("德昂族");
        educations.add("保安族");
        educations.add("裕固族");
        educations.add("京族");
        educations.add("塔塔尔族");
        educations.add("独龙族");
        educations.add("鄂伦春族");
        educations.add("赫哲族");
        educations.add("门巴族");
        educations.add("珞巴族");
        educations.add("基诺族");
        return educations;
    }
}

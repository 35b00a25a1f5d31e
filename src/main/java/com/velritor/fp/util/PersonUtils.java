/*
 * Supplies fixed Chinese label lists for profile pickers: education levels and ethnic groups. Each
 * call builds a new ArrayList, so callers may change the returned list without affecting later
 * calls.
 */
package com.velritor.fp.util;

import java.util.ArrayList;

public class PersonUtils {

    /**
     * 学历
     * @return
     */
    public static ArrayList<String> getEducations() {
            // Eleven levels, ordered from the doctorate at index 0 down to the illiterate and
            // semi-literate labels at the end.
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
        // The Han group comes first; the rest follow in the order they are added.
        ArrayList<String> nations=new ArrayList<>();
        nations.add("汉族");
        nations.add("蒙古族");
        nations.add("藏族");
        nations.add("维吾尔族");
        nations.add("苗族");
        nations.add("彝族");
        nations.add("壮族");
        nations.add("朝鲜族");
        nations.add("满族");
        nations.add("侗族");
        nations.add("瑶族");
        nations.add("白族");
        nations.add("土家族");
        nations.add("哈尼族");
        nations.add("哈萨克族");
        nations.add("傣族");
        nations.add("黎族");
        nations.add("僳僳族");
        nations.add("佤族");
        nations.add("畲族");
        nations.add("高山族");
        nations.add("拉祜族");
        nations.add("水族");
        nations.add("东乡族");
        nations.add("纳西族");
        nations.add("景颇族");
        nations.add("柯尔克孜族");
        nations.add("达斡尔族");
        nations.add("仫佬族");
        nations.add("羌族");
        nations.add("布朗族");
        nations.add("撒拉族");
        nations.add("毛南族");
        nations.add("仡佬族");
        nations.add("锡伯族");
        nations.add("阿昌族");
        nations.add("普米族");
        nations.add("塔吉克族");
        nations.add("彝族");
        nations.add("怒族");
        nations.add("乌孜别克族");
        nations.add("俄罗斯族");
        nations.add("鄂温克族");
        nations.add("德昂族");
        nations.add("保安族");
        nations.add("裕固族");
        nations.add("京族");
        nations.add("塔塔尔族");
        nations.add("独龙族");
        nations.add("鄂伦春族");
        nations.add("赫哲族");
        nations.add("门巴族");
        nations.add("珞巴族");
        nations.add("基诺族");
        return nations;
    }
}

/*
 * Wraps an ORMLite DAO for SearchData rows, queried by their search_string and time columns, to
 * add, list and delete search history. The constructor fetches the DatabaseHelper and the DAO
 * once, and every method then goes through the daoOpe field. SQL errors are printed and swallowed
 * throughout, so callers get null, 0 or no change instead of an exception.
 */
package com.velritor.fp.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.velritor.fp.data.SearchData;
import com.velritor.fp.db.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class SearchDao {
    private Dao<SearchData, Long> daoOpe;
    private Context context;
    private DatabaseHelper helper;

    public SearchDao(Context context) {
        try {
            helper = DatabaseHelper.getHelper(context);
            daoOpe = helper.getDaoByClass(SearchData.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加一条搜索记录
     *
     * @param model
     */
    public void add(SearchData model) {
        try {
            // Looks for an existing row with the same search text first, so repeating a search
            // adds no duplicate and the older row keeps its time; a null result from a failed
            // query also leads to an insert.
            List<SearchData> datas = queryBySting(model.getSearch());
            if (datas == null || datas != null && datas.size() == 0) {
                daoOpe.create(model);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查找对应的搜索数据
     *
     * @param str
     * @return
     */
    public List<SearchData> queryBySting(String str) {
        List<SearchData> datas = null;
        try {
            // orderBy("time", false) sorts descending, so the newest match comes first; the result
            // is null if the query throws and an empty list if nothing matches.
            datas = daoOpe.queryBuilder().orderBy("time", false).where().eq("search_string", str).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas;
    }

    /**
     * 添加一些数据
     *
     * @param models
     */
    public void add(List<SearchData> models) {
        try {
            // Inserts every model as given, without the duplicate check that add(SearchData)
            // makes.
            daoOpe.create(models);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * 添加或更新一些数据
     *
     * @param models
     */
    public void addOrUpdate(List<SearchData> models) {
        try {
            // createOrUpdate works row by row on each item's id; if one call throws, the loop
            // stops there and the rows before it stay written.
            for (SearchData data : models) {
                daoOpe.createOrUpdate(data);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Whole history, newest first; null if the query throws.
     */
    public List<SearchData> getAll() {
        List<SearchData> result = null;
        try {
            result = daoOpe.queryBuilder().orderBy("time", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    public int deleteOneData(String data) {
        int result = 0;
        try {
            // Deletes every row with exactly this text and returns how many went, e.g. 2 for a
            // search stored twice through add(List), or 0 when none match; if a delete throws
            // partway, the count reached so far is returned.
            List<SearchData> datas = daoOpe.queryBuilder().where().eq("search_string", data).query();
            if (datas != null) {
                for (SearchData d : datas) {
                    result += daoOpe.delete(d);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 删除一些数据
     *
     * @param datas
     */
    public void deleteDatasMany(List<SearchData> datas) {
        try {
            // Removes the given rows in one DAO call, matched by their ids.
            daoOpe.delete(datas);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}

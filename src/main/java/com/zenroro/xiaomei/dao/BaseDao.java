/*
 * Shares one Gson, implicitly public static final, with every implementing DAO.
 */
package com.zenroro.xiaomei.dao;

import com.google.gson.Gson;

/**
 * 数据访问公共接口：持有解析服务器返回json所用的Gson
 */
public interface BaseDao {

	Gson gson = new Gson();

}

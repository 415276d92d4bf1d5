package com.zenroro.xiaomei.util;

/**
 * 网络请求线程，交给MyExecutorService的线程池执行
 */
public class MyThread extends Thread {

}

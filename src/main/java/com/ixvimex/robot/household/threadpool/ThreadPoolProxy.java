/*
 * Wraps a ThreadPoolExecutor that is built lazily on the first execute or submit, and rebuilt
 * whenever the previous one has been shut down. The three sizes given to the constructor are only
 * read when the executor is built. Invalid values, such as a maximum below the core size,
 * therefore surface as an IllegalArgumentException from that first call, not from the constructor.
 * remove touches only the executor's waiting queue.
 */
package com.ixvimex.robot.household.threadpool;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 作用：线程池代理
 */
public class ThreadPoolProxy {
	private ThreadPoolExecutor mExecutor;

	private int mCorePoolSize = 5;//核心线程数，不会被收回
	private int mMaximumPoolSize = 5;//最大线程数，核心线程+临时线程
	private long mKeepAliveTime = 5 * 1000;//临时线程存活的时间（存活多久没有任务使用就回收）

	public ThreadPoolProxy(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
		mCorePoolSize = corePoolSize;
		mMaximumPoolSize = maximumPoolSize;
		mKeepAliveTime = keepAliveTime;
	}

	/**
	 * 执行任务
	 *
	 * @param runnable
	 */
	public void execute(Runnable runnable) {
		if (runnable == null) {
			return;
		}

		// Must run before mExecutor is used, because the field stays null until the first task
		// arrives.
		checkPool();
		/**
		 *线程执行
		 * 1.核心线程
		 * 2.阻塞队列
		 * 3.临时线程
		 * 4.超出阈值丢弃
		 */
		mExecutor.execute(runnable);
	}

	/**
	 * 提交任务
	 *
	 * @param runnable
	 * @return
	 */
	public Future<?> submit(Runnable runnable) {
		if (runnable == null) {
			return null;
		}

		checkPool();
		//提交任务
		return mExecutor.submit(runnable);
	}

	/**
	 * 移除任务
	 *
	 * @param runnable
	 */
	public void remove(Runnable runnable) {
		// Only tasks still waiting in the queue are removed, and running ones continue. submit
		// queues a FutureTask that wraps the runnable, so passing the original runnable here
		// matches only tasks given to execute.
		if (mExecutor != null) {
			//获取内部队列，移除
			mExecutor.getQueue().remove(runnable);
		}
	}

	/**
	 * 创建或者重建新的线程池
	 *    说明白了，负责创建线程池
	 */
	private void checkPool() {
		if (mExecutor == null || mExecutor.isShutdown()) {
			TimeUnit unit = TimeUnit.MILLISECONDS;//毫秒时间
			BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();//当前任务队列，无界（任务多的时候会在这里缓存）
			ThreadFactory threadFactory = Executors.defaultThreadFactory();//线程工厂，产生线程
			RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardPolicy();//拒绝策略

			// The keep-alive value is read as milliseconds. Tasks beyond the running core threads
			// wait in the unbounded queue.
			mExecutor = new ThreadPoolExecutor(mCorePoolSize, mMaximumPoolSize, mKeepAliveTime, unit, workQueue, threadFactory, handler);
		}
	}
}

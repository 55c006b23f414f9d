/*
 * Drives a ThreadPoolProxy with one core and one maximum thread: execute and submit must run
 * tasks, and remove must drop a task that is still waiting in the queue.
 */
package com.ixvimex.robot.household.threadpool;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.*;

public class ThreadPoolProxyTest {
  @Test
  public void executeSubmitAndRemove() throws Exception {
    ThreadPoolProxy pool = new ThreadPoolProxy(1, 1, 1000);
    CountDownLatch ran = new CountDownLatch(1);
    pool.execute(ran::countDown);
    assertTrue(ran.await(5, TimeUnit.SECONDS));
    AtomicBoolean submitted = new AtomicBoolean();
    pool.submit(() -> submitted.set(true)).get(5, TimeUnit.SECONDS);
    assertTrue(submitted.get());

    CountDownLatch gate = new CountDownLatch(1);
    CountDownLatch started = new CountDownLatch(1);
    // Occupies the single worker until gate opens, so the next task has to wait in the queue.
    pool.execute(() -> {
      started.countDown();
      try { gate.await(5, TimeUnit.SECONDS); } catch (InterruptedException ignored) { }
    });
    assertTrue(started.await(5, TimeUnit.SECONDS));
    AtomicBoolean removedRan = new AtomicBoolean();
    Runnable queued = () -> removedRan.set(true);
    pool.execute(queued);
    // Removed while the worker is still blocked, before the task could start.
    pool.remove(queued);
    gate.countDown();
    // An empty task submitted after the gate opens runs behind anything left queued, so waiting on
    // it proves the removed task never ran.
    pool.submit(() -> { }).get(5, TimeUnit.SECONDS);
    assertFalse(removedRan.get());
  }
}

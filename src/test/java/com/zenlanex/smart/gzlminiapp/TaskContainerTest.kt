/*
 * Robolectric tests of a two-task TaskContainer in which an Upper task reads its text input from a
 * Source task's output. The run helper builds the container on a LooperTaskScheduler, binds the
 * two tasks in setup and executes them. It then idles the main looper and returns the string that
 * the container's callback wrote.
 */
package com.zenlanex.smart.gzlminiapp

import com.zenlanex.smart.gzlminiapp.arch.LooperTaskScheduler
import com.zenlanex.smart.gzlminiapp.arch.task.Task
import com.zenlanex.smart.gzlminiapp.arch.task.TaskContainer
import com.zenlanex.smart.gzlminiapp.arch.task.TaskException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TaskContainerTest {

    class Source(container: TaskContainer, private val value: String?) : Task<String>(container) {
        /**
         * A null value makes Source fail with the message "no source", which the failure callback
         * reports as "Source:no source".
         */
        override fun run() = if (value != null) succeed(value) else fail(TaskException("no source"))
    }

    class Upper(container: TaskContainer) : Task<String>(container) {
        val text by input<String>()
        /**
         * Upper takes the value bound to text, so "abc" becomes "ABC".
         */
        override fun run() = succeed(text.getOrThrow().uppercase())
    }

    private fun run(sourceValue: String?): String {
        var result = ""
        val container = TaskContainer(LooperTaskScheduler())
        container.setup {
            val source = createTask { Source(this, sourceValue) }
            // The binding ties Upper's input to Source's output, which is the link both tests
            // check.
            createTask { Upper(this) }.text.bind(source.output)
        }
        container.execute(object : TaskContainer.ExecutionCallback {
            override fun onTasksFailed(allTasks: List<Task<*>>, failedTasks: List<Task<*>>) {
                result = "failed " + failedTasks.joinToString { it.javaClass.simpleName + ":" + it.error?.message }
            }

            override fun onTasksSucceeded(tasks: List<Task<*>>) {
                // single throws unless exactly one Upper task is in the list.
                result = "succeeded " + (tasks.single { it is Upper } as Upper).output.value
            }

            override fun onAborted() {
                result = "aborted"
            }
        })
        // If no callback has fired by this point, run returns the empty string.
        ShadowLooper.idleMainLooper()
        return result
    }

    @Test
    fun aBoundTaskRunsOnTheOutputOfItsDependency() {
        assertEquals("succeeded ABC", run("abc"))
    }

    @Test
    fun aFailedDependencyEndsTheContainerWithoutRunningItsDependant() {
        assertEquals("failed Source:no source", run(null))
    }
}

package com.zenlanex.smart.gzlminiapp.arch.task

import com.zenlanex.smart.gzlminiapp.arch.graph.DirectedGraph

/**
 * 任务依赖关系分析器：构建和管理任务之间的依赖关系
 *
 * 本类负责管理任务之间的依赖关系，构建有向图并提供依赖查询功能。
 * 它是任务调度系统的核心组件之一。
 *
 * 主要功能：
 * 1. 维护任务间的依赖关系图
 * 2. 为任务调度提供启动任务信息
 *
 * 依赖关系表示：
 * - addDependency(taskA, taskB) 表示 taskA 依赖 taskB
 * - taskA 必须在 taskB 执行完成后才能开始执行
 *
 * 注意：
 * - 本类不执行实际的依赖调度，只负责关系维护
 *
 * @see Task 任务对象
 * @see DirectedGraph 有向图数据结构
 * @see TaskExecutionDependency 执行依赖关系封装
 */
class TaskDependencyAnalyzer {

    /**
     * 内部有向图，用于存储和管理任务依赖关系
     * Key: 任务ID, Value: 任务对象
     */
    private val graph = DirectedGraph<Int, Task<*>>()

    /**
     * 获取依赖图中的启动任务
     *
     * @return 可作为执行起点的任务列表
     */
    fun getAllTasks() = graph.getStartNodes().values.toList()

    /**
     * 添加任务依赖关系
     *
     * 在提供的两个任务之间添加依赖关系，即 dependant 需要等待 dependency 完成后才能执行。
     *
     * @param dependant 依赖方，需要等待被依赖方完成
     * @param dependency 被依赖方，需要先执行完成
     */
    fun addDependency(dependant: Task<*>, dependency: Task<*>) {
        // Both tasks are added as nodes before the edge is added.
        graph.addNode(dependant.getId(), dependant)
        graph.addNode(dependency.getId(), dependency)
        // The edge points from the dependant to the task it waits for.
        graph.addEdge(dependant.getId(), dependency.getId())
    }

    /**
     * 添加任务到依赖图
     *
     * @param task 要添加的任务
     */
    fun addTask(task: Task<*>) {
        // A task with no edges is still a node, so it can be returned by getAllTasks as a start
        // point.
        graph.addNode(task.getId(), task)
    }
}

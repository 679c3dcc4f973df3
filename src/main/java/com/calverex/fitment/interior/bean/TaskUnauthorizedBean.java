package com.calverex.fitment.interior.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TaskUnauthorizedBean implements Serializable {

}

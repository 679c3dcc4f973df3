package com.calverex.fitmentsdk.free.api.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HistoryDevice implements Serializable {

}

package com.calverex.fitment.sdk.api.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MetaBean implements Serializable {

}

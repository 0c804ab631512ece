// Stand-in for com.jaydenxiao.common.base.BaseModel: marker for MVP models.
package com.jaydenxiao.common.base;

public interface BaseModel {
}

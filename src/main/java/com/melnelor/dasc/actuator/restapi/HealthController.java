/*
 * REST endpoints for managing an application's health-check nodes and for triggering a probe
 * sweep. The three /apps/health endpoints pass their parameters straight to AppHealthConfigDmn.
 * /h/check runs HealthSvc.checkAppHealth synchronously, so that request returns only after every
 * node has been probed and any alerts have been sent. Dependencies arrive through the two
 * autowired setters, and each handler returns the string produced by success.
 */
package com.melnelor.dasc.actuator.restapi;

import com.melnelor.bdf.framework.core.controller.BaseController;
import com.melnelor.dasc.actuator.api.AppHealthConfigDmn;
import com.melnelor.dasc.actuator.api.HealthSvc;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "健康监控接口")
public class HealthController extends BaseController {
    AppHealthConfigDmn appHealthConfigDmn;
    HealthSvc healthSvc;

    @ApiOperation(value = "获取应用的所有访问节点访问URL")
    @RequestMapping(value = "/apps/health/listNodes",method = RequestMethod.GET)
    public String getAppNodes(@ApiParam("应用的Guid")@RequestParam String guid
    ){
        return success(appHealthConfigDmn.getAppNodes(guid));
    }

    @ApiOperation(value = "添加应用的访问的URL")
    @RequestMapping(value = "/apps/health/addNode",method = RequestMethod.POST)
    public String addAppNode(@ApiParam("应用的Guid")@RequestParam String guid,
                             @ApiParam("应用节点访问url")@RequestParam String accessUrl
    ){
        appHealthConfigDmn.addAppNode(guid, accessUrl);
        return success();
    }

    @ApiOperation(value = "删除应用访问URL")
    @RequestMapping(value = "/apps/health/deleteNode",method = RequestMethod.POST)
    @Transactional
    public String deleteAppNode(@ApiParam("应用访问Url配置对应的Guid")@RequestParam String guid
                             ){
        appHealthConfigDmn.deleteAppNode(guid);
        return success();
    }

    @RequestMapping(value = "/h/check",method = RequestMethod.GET)
    public String checkHealth(){
        healthSvc.checkAppHealth();
        return success();
    }

    @Autowired
    public void setAppHealthConfigDmn(AppHealthConfigDmn appHealthConfigDmn) {
        this.appHealthConfigDmn = appHealthConfigDmn;
    }

    @Autowired
    public void setHealthSvc(HealthSvc healthSvc) {
        this.healthSvc = healthSvc;
    }
}

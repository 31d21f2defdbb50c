/*
 * Reaches the articles in three steps: data, then pageFinderVo, then dataList of
 * BlogArticleVoListBean. data and pageFinderVo both start null, so code reading the articles must
 * check each of them before calling getDataList. Only the innermost list starts empty.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.dao.BlogArticleVoListBean;

import java.util.ArrayList;
import java.util.List;

public class GetBlogArticleListResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Middle level of the chain, holding only the page object.
     */
    public static class DataBean {

        /**
         * 分页信息
         */
        private PageFinderVoBean pageFinderVo;

        public PageFinderVoBean getPageFinderVo() {
            return pageFinderVo;
        }

        public void setPageFinderVo(PageFinderVoBean pageFinderVo) {
            this.pageFinderVo = pageFinderVo;
        }
    }

    /**
     * Declared beside DataBean rather than inside it, so DataBean refers to it by its simple name.
     */
    public static class PageFinderVoBean {

        /**
         * 当前页的文章
         */
        private List<BlogArticleVoListBean> dataList = new ArrayList<>();

        public List<BlogArticleVoListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<BlogArticleVoListBean> dataList) {
            this.dataList = dataList;
        }
    }
}
